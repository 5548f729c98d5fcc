/*
 * Wires the five views of the station-information layout into a
 * StationInfoDialog.StationInfoViewHolder, and clears them again. The constructor finds each view
 * id in the source view, checks its type and writes it into the holder's fields. unbind nulls
 * those fields and drops the target, so it can succeed only once.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class StationInfoDialog$StationInfoViewHolder_ViewBinding<T extends StationInfoDialog.StationInfoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StationInfoDialog$StationInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is absent or its view has another type, the lookup fails with an exception whose
    // message names the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_title, "field 'tvTitle'", CustomTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_message, "field 'tvMessage'", CustomTextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_button, "field 'btnOk'", CustomButton.class);
    target.ivPicto = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_picto, "field 'ivPicto'", ImageView.class);
    target.wvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_webview, "field 'wvMessage'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMessage = null;
    target.btnOk = null;
    target.ivPicto = null;
    target.wvMessage = null;

    // Dropping the target is what makes the null check above reject any later call.
    this.target = null;
  }
}
