/*
 * Shows a titled message with an OK button that dismisses the dialog. The constructor inflates the
 * positive layout, binds its three views through its own StationInfoViewHolder, fixes the width
 * and sets the two texts given by the caller.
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
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.UiUtil;

public class VeldenixPositiveDialog extends Dialog
{
	public VeldenixPositiveDialog(@NonNull final Context context, final String title, final String message)
	{
		super(context);
		final View v = View.inflate(context, R.layout.dialog_veldenix_positive, null);

		final StationInfoViewHolder holder = new StationInfoViewHolder(v);

		setContentView(v);

		if (getWindow() != null)
		{
			// The width is fixed at 300 dp converted to pixels by UiUtil, and the height wraps the
			// title and message.
			int width = (int) UiUtil.convertDpToPixel(300);
			getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		// Title and message come straight from the caller; nothing here formats or checks them.
		holder.tvTitle.setText(title);
		holder.tvMessage.setText(message);

		// OK only dismisses the dialog; no result is passed back to the caller.
		holder.btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
	}

	class StationInfoViewHolder
	{
		@BindView(R.id.dialog_veldenix_positive_title)
		CustomTextView	tvTitle;
		@BindView(R.id.dialog_veldenix_positive_message)
		CustomTextView	tvMessage;
		@BindView(R.id.dialog_veldenix_positive_button)
		CustomButton	btnOk;

		StationInfoViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
