/*
 * Generated ButterKnife binding that connects the search result view holder to the views of its
 * inflated row. The constructor looks up each view by id in the row and stores it in the matching
 * holder field, and unbind sets those fields back to null. ButterKnife.bind in the holder's
 * constructor creates this object, so the fields are filled before the holder's bind method
 * touches any view. Each binding object can be unbound only once.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class SearchResultAdapter$TopTravelDetailsViewHolder_ViewBinding<T extends SearchResultAdapter.TopTravelDetailsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultAdapter$TopTravelDetailsViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same holder's fields and can tell
    // whether clearing has already happened.
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type. The
    // quoted field name is used only in that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.travel_text_date, "field 'tvDate'", CustomTextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.details_travel_text_departure_time, "field 'tvDepartureTime'", CustomTextView.class);
    target.tvDestinationTime = Utils.findRequiredViewAsType(source, R.id.details_travel_text_destination_time, "field 'tvDestinationTime'", CustomTextView.class);
    target.tvDepartureStation = Utils.findRequiredViewAsType(source, R.id.details_travel_text_departure_station, "field 'tvDepartureStation'", CustomTextView.class);
    target.tvDestinationStation = Utils.findRequiredViewAsType(source, R.id.details_travel_text_destination_station, "field 'tvDestinationStation'", CustomTextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.details_travel_text_duration, "field 'tvDuration'", CustomTextView.class);
    target.imStationInfoLeft = Utils.findRequiredViewAsType(source, R.id.details_travel_image_station_info_left, "field 'imStationInfoLeft'", AppCompatImageView.class);
    target.imStationInfoRight = Utils.findRequiredViewAsType(source, R.id.details_travel_image_station_info_right, "field 'imStationInfoRight'", AppCompatImageView.class);
    target.tvTrainNumber = Utils.findRequiredViewAsType(source, R.id.details_travel_text_train_number, "field 'tvTrainNumber'", CustomTextView.class);
    target.imImageRestaurant = Utils.findRequiredViewAsType(source, R.id.travel_details_image_restaurant, "field 'imImageRestaurant'", AppCompatImageView.class);
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.travel_details_text_restaurant, "field 'tvRestaurant'", CustomTextView.class);
    target.layoutRestaurant = Utils.findRequiredViewAsType(source, R.id.layout_restaurant, "field 'layoutRestaurant'", LinearLayout.class);
    // The grey separator is declared as a plain View in the holder, so it is looked up without any
    // cast.
    target.separatorGrey = Utils.findRequiredView(source, R.id.separator_grey, "field 'separatorGrey'");
    target.separatorGreen = Utils.findRequiredViewAsType(source, R.id.separator_green, "field 'separatorGreen'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and fails, instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvDepartureTime = null;
    target.tvDestinationTime = null;
    target.tvDepartureStation = null;
    target.tvDestinationStation = null;
    target.tvDuration = null;
    target.imStationInfoLeft = null;
    target.imStationInfoRight = null;
    target.tvTrainNumber = null;
    target.imImageRestaurant = null;
    target.tvRestaurant = null;
    target.layoutRestaurant = null;
    target.separatorGrey = null;
    target.separatorGreen = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Clearing the reference drops the link to the holder and makes any later unbind hit the check
    // above.
    this.target = null;
  }
}
