/*
 * Looks up the station search screen's views by id, stores them in the activity's fields, and
 * sends clicks on the nearest station view to onClickOffline. A missing view, or one of the wrong
 * type, makes the constructor fail with the quoted field description. The clickable view is also
 * kept in this binding so unbind() can remove its listener after clearing the activity's fields.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class SearchStationActivity_ViewBinding<T extends SearchStationActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  private View viewProximityStation;

  @UiThread
  public SearchStationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.edtSearchStation = Utils.findRequiredViewAsType(source, R.id.search_station_textview_search, "field 'edtSearchStation'", CustomEditText.class);
    target.tvProximityLabel = Utils.findRequiredViewAsType(source, R.id.search_station_textview_proximity_label, "field 'tvProximityLabel'", CustomTextView.class);
    // This view is found once as a plain View because it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.search_station_textview_proximity_station, "field 'tvProximityStation' and method 'onClickOffline'");
    target.tvProximityStation = Utils.castView(view, R.id.search_station_textview_proximity_station, "field 'tvProximityStation'", CustomTextView.class);
    viewProximityStation = view;
    // Debounced, so a second tap that arrives before the first is handled does not call
    // onClickOffline twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffline();
      }
    });
    // Bound without a cast, since the field is a plain View.
    target.vProximityBottomLine = Utils.findRequiredView(source, R.id.view_proximity_bottom_line, "field 'vProximityBottomLine'");
    target.recyclervStations = Utils.findRequiredViewAsType(source, R.id.search_station_recyclerview_stations, "field 'recyclervStations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so the fields below can still be cleared.
    SearchStationActivity target = this.target;
    super.unbind();

    target.edtSearchStation = null;
    target.tvProximityLabel = null;
    target.tvProximityStation = null;
    target.vProximityBottomLine = null;
    target.recyclervStations = null;

    viewProximityStation.setOnClickListener(null);
    viewProximityStation = null;
  }
}
