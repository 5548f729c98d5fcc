/*
 * Binds a station-information row holder to its two views. The constructor finds the title text
 * and the clickable layout in the inflated row by id and stores them on the holder. unbind()
 * clears them again.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class StationInformationsActivity$StationInformationsAdapter$ViewHolderInformation_ViewBinding<T extends StationInformationsActivity.StationInformationsAdapter.ViewHolderInformation> implements Unbinder {
    protected T target;

    @UiThread
    public StationInformationsActivity$StationInformationsAdapter$ViewHolderInformation_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing from the row or has another type, and the
        // message names the field.
        target.tvInformationName = Utils.findRequiredViewAsType(source, R.id.text_information_name, "field 'tvInformationName'", CustomTextView.class);
        target.layoutInformation = Utils.findRequiredViewAsType(source, R.id.layout_information, "field 'layoutInformation'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // this.target is set to null at the end, so a second unbind() call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvInformationName = null;
        target.layoutInformation = null;

        this.target = null;
    }
}
