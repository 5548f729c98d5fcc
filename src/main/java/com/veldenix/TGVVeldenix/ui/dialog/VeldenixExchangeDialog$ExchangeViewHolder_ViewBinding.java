/*
 * Wires the email field and the validate button into a VeldenixExchangeDialog.ExchangeViewHolder,
 * and clears them on unbind. The same ids are looked up whichever layout the dialog inflated, so a
 * layout without them makes the lookup fail with an exception naming the field.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;

public class VeldenixExchangeDialog$ExchangeViewHolder_ViewBinding<T extends VeldenixExchangeDialog.ExchangeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VeldenixExchangeDialog$ExchangeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_exchange_edit_email, "field 'edtEmail'", CustomEditText.class);
    target.btnValidate = Utils.findRequiredViewAsType(source, R.id.dialog_veldenix_exchange_validate_button, "field 'btnValidate'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind succeeds once; after it nulls the fields and the target, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtEmail = null;
    target.btnValidate = null;

    this.target = null;
  }
}
