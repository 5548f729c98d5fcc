/*
 * A full-screen loading dialog in the VeldenixDialog style, whose container spins while the dialog
 * is shown. The constructor inflates the loader layout, binds it, keeps the context and sizes the
 * window to the display. show then loads the rotate animation from that stored context and starts
 * it before displaying the dialog.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;

public class VeldenixLoaderDialog extends Dialog
{
	public VeldenixLoaderDialog(@NonNull Context context)
	{
		super(context, R.style.VeldenixDialog);
		View v = View.inflate(context, R.layout.dialog_veldenix_loader, null);
		holder = new VeldenixLoaderViewHolder(v);
		this.context = context;
		setContentView(v);
		if (getWindow() != null)
		{
			// Reads the default display's size in pixels so the window covers the whole screen.
			DisplayMetrics displaymetrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(displaymetrics);
			getWindow().setLayout(displaymetrics.widthPixels, displaymetrics.heightPixels);
		}
	}

	public void show()
	{
		// Starts the rotate animation again on every call to show, before the window is displayed.
		holder.containerDialogLoader.startAnimation(AnimationUtils.loadAnimation(context,R.anim.rotate_animation));
		super.show();
	}

	class VeldenixLoaderViewHolder
	{
		@BindView(R.id.veldenix_loader_image_content_loader)
		AppCompatImageView imContentLoader;
		@BindView(R.id.veldenix_loader_image_tgv)
		AppCompatImageView imTGV;
		@BindView(R.id.dialog_loader_container)
		RelativeLayout containerDialogLoader;

		VeldenixLoaderViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Both fields are set once in the constructor and are read by show.
	 */
	private VeldenixLoaderViewHolder holder;
	private Context context;

}
