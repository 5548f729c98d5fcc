/*
 * Connects TravelFragment's @BindView fields to the views of an inflated layout and detaches them
 * again. The constructor looks up each view in the source view by id and assigns it to the target
 * field, using a required lookup for fields without @Nullable and an optional lookup for the rest.
 * unbind sets every field back to null and then drops the target. A second unbind on the same
 * instance throws.
 */
package com.veldenix.TGVVeldenix.ui.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class TravelFragment_ViewBinding<T extends TravelFragment> implements Unbinder {
    /**
     * Held until unbind; null marks that the bindings are cleared.
     */
    protected T target;

    @UiThread
    public TravelFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The delay block and its three texts are optional, matching the null check on
        // containerDelay in refresh.
        target.containerDelay = Utils.findOptionalViewAsType(source, R.id.travel_container_delay, "field 'containerDelay'", ViewGroup.class);
        target.txtvDelayLabel = Utils.findOptionalViewAsType(source, R.id.travel_text_delay_label, "field 'txtvDelayLabel'", TextView.class);
        target.txtvDelayDescription = Utils.findOptionalViewAsType(source, R.id.travel_text_delay_description, "field 'txtvDelayDescription'", TextView.class);
        target.txtvDelayTime = Utils.findOptionalViewAsType(source, R.id.travel_text_delay_time, "field 'txtvDelayTime'", TextView.class);
        // Required: date, ticket, both times, both station names and the train image, seven views
        // every bound layout must contain.
        target.txtvDate = Utils.findRequiredViewAsType(source, R.id.travel_text_date, "field 'txtvDate'", TextView.class);
        target.txtvTicket = Utils.findRequiredViewAsType(source, R.id.travel_text_ticket, "field 'txtvTicket'", TextView.class);
        target.containerOrderDetails = Utils.findOptionalViewAsType(source, R.id.travel_container_order_details, "field 'containerOrderDetails'", ViewGroup.class);
        target.txtvOrderWagonValue = Utils.findOptionalViewAsType(source, R.id.travel_text_order_wagon_value, "field 'txtvOrderWagonValue'", TextView.class);
        target.txtvOrderPlaceValue = Utils.findOptionalViewAsType(source, R.id.travel_text_order_place_value, "field 'txtvOrderPlaceValue'", TextView.class);
        target.txtvOrderClassValue = Utils.findOptionalViewAsType(source, R.id.travel_text_order_class_value, "field 'txtvOrderClassValue'", TextView.class);
        target.txtvOrderPlatformValue = Utils.findOptionalViewAsType(source, R.id.travel_text_order_platform_value, "field 'txtvOrderPlatformValue'", TextView.class);
        target.txtvDepartureTime = Utils.findRequiredViewAsType(source, R.id.travel_text_departure_time, "field 'txtvDepartureTime'", TextView.class);
        target.txtvDepartureStation = Utils.findRequiredViewAsType(source, R.id.travel_text_departure_station, "field 'txtvDepartureStation'", TextView.class);
        target.ivDepartureInformation = Utils.findOptionalViewAsType(source, R.id.iv_station_going_information, "field 'ivDepartureInformation'", ImageView.class);
        target.txtvDestinationTime = Utils.findRequiredViewAsType(source, R.id.travel_text_destination_time, "field 'txtvDestinationTime'", TextView.class);
        target.txtvDestinationStation = Utils.findRequiredViewAsType(source, R.id.travel_text_destination_station, "field 'txtvDestinationStation'", TextView.class);
        target.ivDestinationInformation = Utils.findOptionalViewAsType(source, R.id.iv_station_returning_information, "field 'ivDestinationInformation'", ImageView.class);
        target.imgvTrain = Utils.findRequiredViewAsType(source, R.id.travel_image_train, "field 'imgvTrain'", ImageView.class);
        target.layoutClass = Utils.findOptionalViewAsType(source, R.id.layout_classe, "field 'layoutClass'", LinearLayout.class);
        target.txtvCancel = Utils.findOptionalViewAsType(source, R.id.tv_cancel, "field 'txtvCancel'", TextView.class);
        // Optional here even though refresh uses them without a check for card types 1 to 3.
        target.ivTriangleTop = Utils.findOptionalViewAsType(source, R.id.iv_triangle_top, "field 'ivTriangleTop'", ImageView.class);
        target.ivTriangleBottom = Utils.findOptionalViewAsType(source, R.id.iv_triangle_bottom, "field 'ivTriangleBottom'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared last, so a repeated call finds it null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
        target.ivDepartureInformation = null;
        target.txtvDestinationTime = null;
        target.txtvDestinationStation = null;
        target.ivDestinationInformation = null;
        target.imgvTrain = null;
        target.layoutClass = null;
        target.txtvCancel = null;
        target.ivTriangleTop = null;
        target.ivTriangleBottom = null;

        this.target = null;
    }
}
