/*
 * Wires the message text view and the close icon of the synchro layout into a
 * SynchroDialog.SynchroViewHolder, and clears them on unbind. Each lookup fails with an exception
 * naming the quoted field if the id is missing or the view has another type.
 */
package com.veldenix.TGVVeldenix.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class SynchroDialog$SynchroViewHolder_ViewBinding<T extends SynchroDialog.SynchroViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SynchroDialog$SynchroViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_synchro_text, "field 'tvMessage'", CustomTextView.class);
    target.imCancel = Utils.findRequiredViewAsType(source, R.id.dialog_synchro_image_close, "field 'imCancel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: it nulls both holder fields and then the target, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessage = null;
    target.imCancel = null;

    this.target = null;
  }
}
