/*
 * Connects a header row's view to its holder. The constructor looks up the direction label, the
 * three date buttons and the separator by ID and stores them in the holder's fields. unbind sets
 * those fields, and then target, back to null.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;

public class Header$MyViewHolder_ViewBinding<T extends Header.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Header$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from source, and the quoted field name
    // appears in the message.
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.button_date_left, "field 'btnLeft'", CustomButton.class);
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.button_date, "field 'btnCenter'", CustomButton.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.button_date_right, "field 'btnRight'", CustomButton.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDirection = null;
    target.btnLeft = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.separator = null;

    this.target = null;
  }
}
