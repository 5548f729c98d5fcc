/*
 * Connects a TravelViewHolder's view fields to the views inside its item layout and later releases
 * them. The constructor looks up each id under source, casts the view to the field's type and
 * assigns it. unbind sets every one of those fields back to null and then drops the holder
 * reference, so it can run only once.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

/**
 * T may be any TravelViewHolder subtype; only the fields declared in TravelViewHolder are set.
 */
public class TravelViewHolder_ViewBinding<T extends TravelViewHolder> implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each required lookup throws an exception naming the field when the
   * id is missing or the view has another type, so the layout must hold all sixteen of these
   * views.
   */
  @UiThread
  public TravelViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.containerDelay = Utils.findRequiredViewAsType(source, R.id.travel_container_delay, "field 'containerDelay'", ViewGroup.class);
    target.txtvDelayLabel = Utils.findRequiredViewAsType(source, R.id.travel_text_delay_label, "field 'txtvDelayLabel'", TextView.class);
    target.txtvDelayDescription = Utils.findRequiredViewAsType(source, R.id.travel_text_delay_description, "field 'txtvDelayDescription'", TextView.class);
    target.txtvDelayTime = Utils.findRequiredViewAsType(source, R.id.travel_text_delay_time, "field 'txtvDelayTime'", TextView.class);
    target.txtvDate = Utils.findRequiredViewAsType(source, R.id.travel_text_date, "field 'txtvDate'", TextView.class);
    target.txtvTicket = Utils.findRequiredViewAsType(source, R.id.travel_text_ticket, "field 'txtvTicket'", TextView.class);
    target.containerOrderDetails = Utils.findRequiredViewAsType(source, R.id.travel_container_order_details, "field 'containerOrderDetails'", ViewGroup.class);
    target.txtvOrderWagonValue = Utils.findRequiredViewAsType(source, R.id.travel_text_order_wagon_value, "field 'txtvOrderWagonValue'", TextView.class);
    target.txtvOrderPlaceValue = Utils.findRequiredViewAsType(source, R.id.travel_text_order_place_value, "field 'txtvOrderPlaceValue'", TextView.class);
    target.txtvOrderClassValue = Utils.findRequiredViewAsType(source, R.id.travel_text_order_class_value, "field 'txtvOrderClassValue'", TextView.class);
    target.txtvOrderPlatformValue = Utils.findRequiredViewAsType(source, R.id.travel_text_order_platform_value, "field 'txtvOrderPlatformValue'", TextView.class);
    target.txtvDepartureTime = Utils.findRequiredViewAsType(source, R.id.travel_text_departure_time, "field 'txtvDepartureTime'", TextView.class);
    target.txtvDepartureStation = Utils.findRequiredViewAsType(source, R.id.travel_text_departure_station, "field 'txtvDepartureStation'", TextView.class);
    target.txtvDestinationTime = Utils.findRequiredViewAsType(source, R.id.travel_text_destination_time, "field 'txtvDestinationTime'", TextView.class);
    target.txtvDestinationStation = Utils.findRequiredViewAsType(source, R.id.travel_text_destination_station, "field 'txtvDestinationStation'", TextView.class);
    target.imgvTrain = Utils.findRequiredViewAsType(source, R.id.travel_image_train, "field 'imgvTrain'", ImageView.class);
    // The cancel label is the one optional view: when its id is absent, the field becomes null
    // instead of failing.
    target.txtvCancel = Utils.findOptionalViewAsType(source, R.id.tv_cancel, "field 'txtvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view stops the holder's fields from keeping the layout's views reachable.
    target.containerDelay = null;
    target.txtvDelayLabel = null;
    target.txtvDelayDescription = null;
    target.txtvDelayTime = null;
    target.txtvDate = null;
    target.txtvTicket = null;
    target.containerOrderDetails = null;
    target.txtvOrderWagonValue = null;
    target.txtvOrderPlaceValue = null;
    target.txtvOrderClassValue = null;
    target.txtvOrderPlatformValue = null;
    target.txtvDepartureTime = null;
    target.txtvDepartureStation = null;
    target.txtvDestinationTime = null;
    target.txtvDestinationStation = null;
    target.imgvTrain = null;
    target.txtvCancel = null;

    this.target = null;
  }
}
