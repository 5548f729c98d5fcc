/*
 * Connects ExchangeResultActivity to its layout. The constructor assigns the fragment container
 * and the travel list to the activity's fields, and unbind clears them.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class ExchangeResultActivity_ViewBinding<T extends ExchangeResultActivity> extends ReturnToolbarActivity_ViewBinding<T> {

    @UiThread
    public ExchangeResultActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with the quoted field description if the id is missing or the view has
        // another type.
        target.layoutFragment = Utils.findRequiredViewAsType(source, R.id.layout_fragment, "field 'layoutFragment'", FrameLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_travels, "field 'recycler'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields can still be
        // cleared through it afterwards.
        T target = this.target;
        super.unbind();

        target.layoutFragment = null;
        target.recycler = null;
    }
}
