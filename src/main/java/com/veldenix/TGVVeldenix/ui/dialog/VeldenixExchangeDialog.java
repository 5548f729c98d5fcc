/*
 * Asks the user for an email address to confirm either a ticket exchange or, when isCancel is
 * true, a cancellation. isCancel chooses the layout to inflate and the screen-view and click
 * events sent through VeldenixApplication. Both layouts must hold the email and button ids,
 * because the same holder binds either one. A click passes the trimmed email to the caller's
 * ValidateExchangeListener. The dialog never dismisses itself here, so the listener or the caller
 * must do it.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.util.UiUtil;

public class VeldenixExchangeDialog extends Dialog
{
	/**
	 * Receives the entered email with surrounding whitespace removed; it can be empty, since
	 * nothing checks it.
	 */
	public interface ValidateExchangeListener
	{
		void onClickValidateExchange(String email);
	}

	/**
	 * Uses the exchange variant, with isCancel false.
	 */
	public VeldenixExchangeDialog(@NonNull final Context context, final ValidateExchangeListener listener)
	{
		this(context, listener, false);
	}

	public VeldenixExchangeDialog(@NonNull final Context context, final ValidateExchangeListener listener, final boolean isCancel)
	{
		super(context);
		final View v;
		if(!isCancel)
		{
			v = View.inflate(context, R.layout.dialog_veldenix_exchange, null);
			VeldenixApplication.trackScreenView("Billet_EchangeMail");
		}
		else
		{
			v = View.inflate(context, R.layout.dialog_veldenix_cancel, null);
			VeldenixApplication.trackScreenView("Billet_AnnulationMail");
		}

		final ExchangeViewHolder holder = new ExchangeViewHolder(v);

		setContentView(v);
		// Touches outside the window do not close it; this call does not change how the back key
		// behaves.
		setCanceledOnTouchOutside(false);

		if (getWindow() != null)
		{
			// The width is fixed at 300 dp converted to pixels, and the height follows the
			// content.
			int width = (int) UiUtil.convertDpToPixel(300);
			getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		holder.btnValidate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The event name follows the same isCancel choice as the screen view recorded in
				// the constructor.
				if(!isCancel)
				{
					VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeMailValide", null);
				}
				else
				{
					VeldenixApplication.trackEvent("MesVoyages", "Billet_AnnulationMailValide", null);
				}
				// listener must be non-null. It runs on every click, so repeated taps pass the
				// email again each time.
				listener.onClickValidateExchange(holder.edtEmail.getText().toString().trim());
			}
		});
	}

	class ExchangeViewHolder
	{
		@BindView(R.id.dialog_veldenix_exchange_edit_email)
		CustomEditText    edtEmail;
		@BindView(R.id.dialog_veldenix_exchange_validate_button)
		CustomButton      btnValidate;

		ExchangeViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
