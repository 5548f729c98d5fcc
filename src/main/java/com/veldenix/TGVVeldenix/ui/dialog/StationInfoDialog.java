/*
 * Builds a full-width dialog that shows a list of station access entries as one formatted message.
 * The constructor inflates the layout and binds its views through StationInfoViewHolder. The first
 * entry's category picks the title and whether the icon shows. Every entry's name, information and
 * phone number are joined into an HTML string. That string is loaded into the web view, which is
 * then hidden, and is also rendered into the scrollable text view, which is the one displayed. The
 * OK button dismisses the dialog.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.ui.timetable.StationInformationsActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

import java.util.List;

public class StationInfoDialog extends Dialog
{
	/**
	 * listAccess needs at least one entry, because its first element supplies the title and the
	 * icon rule; an empty list throws at get(0).
	 */
	public StationInfoDialog(@NonNull final Context context, final List<Access> listAccess)
	{
		super(context);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final View v = View.inflate(context, R.layout.dialog_veldenix_station_information, null);

		final StationInfoViewHolder holder = new StationInfoViewHolder(v);

		setContentView(v);

		Window window = getWindow();
		if (window != null)
		{
			// Copying the current attributes keeps every other window setting and changes only the
			// size: full screen width, with the height fitted to the content.
			final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.copyFrom(getWindow().getAttributes());
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);
		}

		// Only the first entry's category picks the title, even when later entries have other
		// categories.
		holder.tvTitle.setText(StationInformationsActivity.mapTitle.get(listAccess.get(0).getCategory()));
		String message = "";
		// Entries are separated by two breaks. For two entries named A and B with no other fields,
		// the message becomes <b>A</b><br/><br/><br/><b>B</b><br/>.
		for(int i=0;i<listAccess.size(); i++){
			if (i>0){
				message+="<br/><br/>";
			}
			Access access = listAccess.get(i);
			if(access.getName() != null){
				message += "<b>" + listAccess.get(i).getName() + "</b>";
				message += "<br/>";
			}
			if(access.getInformations() != null){
				message += listAccess.get(i).getInformations();
			}
			// The phone number follows the information text directly, with no break between them.
			if(access.getPhoneNumber() != null) {
				message += "tel: " + listAccess.get(i).getPhoneNumber();
			}
		}
		// Escaped tags inside the information become real markup, and paragraphs become line
		// breaks. For example, "&lt;p&gt;Open 6h&lt;/p&gt;" turns into "Open 6h<br/>".
		final String result = message
				.replace("&lt;","<")
				.replace("&gt;",">")
				.replace("<p>","")
				.replace("</p>","<br/>");
		// The web view receives the markup but is hidden straight away, so only the text view
		// below displays it.
		holder.wvMessage.loadData(result,"text/html", "utf-8");
		holder.wvMessage.setVisibility(View.GONE);

		// Html.fromHtml turns the b and br tags into styled text, and ScrollingMovementMethod lets
		// a long message scroll inside the text view.
		final Spanned message2 = Html.fromHtml(result);
		holder.tvMessage.setText(message2);
		holder.tvMessage.setVisibility(View.VISIBLE);
		holder.tvMessage.setMovementMethod(new ScrollingMovementMethod());

		// The icon shows only when the first category is exactly ADDRESS; a null category throws
		// here.
		if(listAccess.get(0).getCategory().equals("ADDRESS")){
			holder.ivPicto.setVisibility(View.VISIBLE);
		}else{
			holder.ivPicto.setVisibility(View.GONE);
		}

		holder.btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
	}

	/**
	 * Holds the dialog's views; ButterKnife.bind fills the fields from the matching view-binding
	 * class.
	 */
	class StationInfoViewHolder
	{
		@BindView(R.id.dialog_veldenix_title)
		CustomTextView tvTitle;
		@BindView(R.id.dialog_veldenix_message)
		CustomTextView tvMessage;
		@BindView(R.id.dialog_veldenix_button)
		CustomButton btnOk;
		@BindView(R.id.dialog_veldenix_picto)
		ImageView ivPicto;
		@BindView(R.id.dialog_veldenix_webview)
		WebView wvMessage;

		StationInfoViewHolder(View view)
		{
			ButterKnife.bind(this, view);
			// A plain WebViewClient keeps any link the web view loads inside that view instead of
			// passing it to another app.
			wvMessage.setWebViewClient(new WebViewClient());
		}
	}
}
