/*
 * Shows a fixed-size dialog with a text message and a close icon that dismisses it. The
 * constructor inflates the layout, binds its two views through SynchroViewHolder, sizes the window
 * and then sets the message.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.UiUtil;

public class SynchroDialog extends Dialog
{
	public SynchroDialog(@NonNull final Context context, final String message)
	{
		super(context);
		final View v = View.inflate(context, R.layout.dialog_synchro, null);

		final SynchroViewHolder holder = new SynchroViewHolder(v);

		setContentView(v);

		if (getWindow() != null)
		{
			// The window is fixed at 300 by 88 dp, converted to pixels by UiUtil, so its height
			// does not change with the message length.
			int width = (int) UiUtil.convertDpToPixel(300);
			int height = (int) UiUtil.convertDpToPixel(88);
			getWindow().setLayout(width, height);
		}

		holder.tvMessage.setText(message);
		// Tapping the close icon dismisses the dialog; no callback tells the caller.
		holder.imCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
	}

	class SynchroViewHolder
	{
		@BindView(R.id.dialog_synchro_text)
		CustomTextView	 tvMessage;
		@BindView(R.id.dialog_synchro_image_close)
		AppCompatImageView imCancel;

		SynchroViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
