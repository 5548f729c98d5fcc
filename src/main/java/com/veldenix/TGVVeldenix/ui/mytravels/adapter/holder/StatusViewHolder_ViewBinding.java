/*
 * Looks up a travel status row's title text and arrow image in the row's view and stores them in
 * the holder's fields. unbind sets those fields back to null and drops the holder, so a binding
 * can be unbound once only.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class StatusViewHolder_ViewBinding<T extends StatusViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StatusViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the row or the view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.travel_status_text, "field 'txtTitle'", TextView.class);
    target.imgvArrow = Utils.findRequiredViewAsType(source, R.id.travel_status_image_arrow, "field 'imgvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.imgvArrow = null;

    this.target = null;
  }
}
