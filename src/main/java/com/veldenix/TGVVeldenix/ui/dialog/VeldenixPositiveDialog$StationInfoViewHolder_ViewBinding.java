/*
 * Wires the title, message and OK button of the positive layout into a
 * VeldenixPositiveDialog.StationInfoViewHolder, and clears them on unbind. These ids differ from
 * the station dialog's ids even though the holder names match.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class VeldenixPositiveDialog$StationInfoViewHolder_ViewBinding<T extends VeldenixPositiveDialog.StationInfoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VeldenixPositiveDialog$StationInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if its id is missing or its view
    // is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_positive_title, "field 'tvTitle'", CustomTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_positive_message, "field 'tvMessage'", CustomTextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_positive_button, "field 'btnOk'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls the fields and then the target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMessage = null;
    target.btnOk = null;

    this.target = null;
  }
}
