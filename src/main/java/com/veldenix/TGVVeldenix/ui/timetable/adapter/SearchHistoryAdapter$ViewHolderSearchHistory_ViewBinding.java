/*
 * Connects a search-history row to its holder. The constructor finds the departure and destination
 * labels and the top line by ID and stores them in the holder's fields. unbind sets those fields
 * and target back to null.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class SearchHistoryAdapter$ViewHolderSearchHistory_ViewBinding<T extends SearchHistoryAdapter.ViewHolderSearchHistory> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHistoryAdapter$ViewHolderSearchHistory_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.text_departure_station, "field 'tvDeparture'", CustomTextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.text_destination_station, "field 'tvDestination'", CustomTextView.class);
    target.vTopLine = Utils.findRequiredView(source, R.id.top_timetable_line, "field 'vTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeparture = null;
    target.tvDestination = null;
    target.vTopLine = null;

    this.target = null;
  }
}
