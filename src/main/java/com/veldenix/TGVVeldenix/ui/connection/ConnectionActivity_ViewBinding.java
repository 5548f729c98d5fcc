/*
 * Connects ConnectionActivity's RecyclerView field to the inflated layout on top of the toolbar
 * bindings the superclass sets up, and releases it again on unbind.
 */
package com.veldenix.TGVVeldenix.ui.connection;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class ConnectionActivity_ViewBinding<T extends com.veldenix.TGVVeldenix.ui.connection.ConnectionActivity>
        extends ReturnToolbarActivity_ViewBinding<T>
{
    @UiThread
    public ConnectionActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Fails at bind time if the layout lacks this id or the view is not a RecyclerView; the
        // quoted text names the field in that error.
        target.recyclerConnection = Utils.findRequiredViewAsType(source, R.id.connections_recyclerv, "field 'recyclerConnection'",
                                                                 RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before super.unbind() so the field can still be cleared
        // whatever the superclass does with its own reference.
        T target = this.target;

        super.unbind();

        target.recyclerConnection = null;

    }
}
