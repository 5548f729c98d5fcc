/*
 * Binds the three views FoundTravelActivity reads and releases them again. The constructor looks
 * each one up by id in the source view and casts it; unbind clears them so the activity keeps no
 * view references afterwards.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class FoundTravelActivity_ViewBinding<T extends FoundTravelActivity> extends ReturnToolbarActivity_ViewBinding<T> {
    @UiThread
    public FoundTravelActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_travels, "field 'recycler'", RecyclerView.class);
        target.tvStationGoing = Utils.findRequiredViewAsType(source, R.id.tv_station_going, "field 'tvStationGoing'", TextView.class);
        target.tvStationComing = Utils.findRequiredViewAsType(source, R.id.tv_station_coming, "field 'tvStationComing'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so it is still at hand for clearing the fields
        // below.
        T target = this.target;

        super.unbind();

        target.recycler = null;
        target.tvStationGoing = null;
        target.tvStationComing = null;
    }
}
