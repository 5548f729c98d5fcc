/*
 * Binds the station screen's recycler and station-name text view after the base toolbar bindings.
 * On unbind it clears the toolbar bindings first, then these two fields.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class StationInformationsActivity_ViewBinding<T extends StationInformationsActivity> extends ReturnToolbarActivity_ViewBinding<T> {
    @UiThread
    public StationInformationsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerServices = Utils.findRequiredViewAsType(source, R.id.recycler_services, "field 'recyclerServices'", RecyclerView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.text_station, "field 'tvStation'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so these two fields can still be cleared
        // through the local reference.
        T target = this.target;

        super.unbind();

        target.recyclerServices = null;
        target.tvStation = null;
    }
}
