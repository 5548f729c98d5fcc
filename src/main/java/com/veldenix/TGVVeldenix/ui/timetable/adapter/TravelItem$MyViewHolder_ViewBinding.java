/*
 * Binds each view field of a TravelItem.MyViewHolder to the matching child of an inflated row,
 * then clears those fields again. The constructor looks up every id in source, checks its type,
 * assigns it to the holder and keeps the holder as target. unbind nulls the same fields and then
 * the target. Construction must come before unbind, and unbind may run only once per instance.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class TravelItem$MyViewHolder_ViewBinding<T extends TravelItem.MyViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks this binding as released.
   */
  protected T target;

  @UiThread
  public TravelItem$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view is required: a missing id or a view of another type fails at once, and the quoted
    // text names the field in that error.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.txtvDepartureTime = Utils.findRequiredViewAsType(source, R.id.travel_text_departure_time, "field 'txtvDepartureTime'", TextView.class);
    target.txtvDepartureStation = Utils.findRequiredViewAsType(source, R.id.travel_text_departure_station, "field 'txtvDepartureStation'", TextView.class);
    target.txtvDestinationTime = Utils.findRequiredViewAsType(source, R.id.travel_text_destination_time, "field 'txtvDestinationTime'", TextView.class);
    target.txtvDestinationStation = Utils.findRequiredViewAsType(source, R.id.travel_text_destination_station, "field 'txtvDestinationStation'", TextView.class);
    target.imgvTrain = Utils.findRequiredViewAsType(source, R.id.travel_image_train, "field 'imgvTrain'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.travel_container_order_exchange_price, "field 'layoutPrice'", LinearLayout.class);
    target.txtvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'txtvPrice'", TextView.class);
    target.txtvDuration = Utils.findRequiredViewAsType(source, R.id.travel_text_duration, "field 'txtvDuration'", TextView.class);
    target.layoutClasse = Utils.findRequiredViewAsType(source, R.id.layout_classe, "field 'layoutClasse'", LinearLayout.class);
    target.txtvClasse = Utils.findRequiredViewAsType(source, R.id.tv_classe, "field 'txtvClasse'", TextView.class);
    target.txtvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'txtvFare'", TextView.class);
    target.txtvFlexibility = Utils.findRequiredViewAsType(source, R.id.tv_flexibility, "field 'txtvFlexibility'", TextView.class);
    target.txtvVia = Utils.findRequiredViewAsType(source, R.id.travel_text_via, "field 'txtvVia'", TextView.class);
    target.ivMoreInformation = Utils.findRequiredViewAsType(source, R.id.iv_more_information, "field 'ivMoreInformation'", ImageView.class);
    // viewBorder is only used as a plain View, so no type check against a widget class is made.
    target.viewBorder = Utils.findRequiredView(source, R.id.layout_border, "field 'viewBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the row's views be released while the holder object itself may
    // live on.
    target.layoutMain = null;
    target.txtvDepartureTime = null;
    target.txtvDepartureStation = null;
    target.txtvDestinationTime = null;
    target.txtvDestinationStation = null;
    target.imgvTrain = null;
    target.layoutPrice = null;
    target.txtvPrice = null;
    target.txtvDuration = null;
    target.layoutClasse = null;
    target.txtvClasse = null;
    target.txtvFare = null;
    target.txtvFlexibility = null;
    target.txtvVia = null;
    target.ivMoreInformation = null;
    target.viewBorder = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
