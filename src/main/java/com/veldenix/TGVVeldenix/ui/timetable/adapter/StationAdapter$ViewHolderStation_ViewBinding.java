/*
 * Connects a station row to its holder. The constructor finds the station-name label by ID and
 * stores it, and unbind clears that field and the target.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class StationAdapter$ViewHolderStation_ViewBinding<T extends StationAdapter.ViewHolderStation> implements Unbinder {
  protected T target;

  @UiThread
  public StationAdapter$ViewHolderStation_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.textview_station_name, "field 'tvStationName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStationName = null;

    this.target = null;
  }
}
