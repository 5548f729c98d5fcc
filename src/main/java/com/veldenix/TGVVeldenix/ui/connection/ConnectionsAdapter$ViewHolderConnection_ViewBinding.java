/*
 * Fills the ViewHolderConnection fields with the row's views, looked up by id in the inflated item
 * layout. unbind nulls them again. The target reference doubles as a bound/unbound flag: it is set
 * in the constructor and nulled at the end of unbind.
 */
package com.veldenix.TGVVeldenix.ui.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class ConnectionsAdapter$ViewHolderConnection_ViewBinding<T extends ConnectionsAdapter
        .ViewHolderConnection> implements Unbinder
{
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public ConnectionsAdapter$ViewHolderConnection_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in the row layout and the view to have the stated
        // type, otherwise binding fails with the quoted field name in the message.
        target.layoutConnection = Utils.findRequiredViewAsType(source, R.id.layout_connection, "field 'layoutConnection'",
                                                               LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.connection_text_time, "field 'tvTime'", CustomTextView.class);
        target.tvDest = Utils.findRequiredViewAsType(source, R.id.connection_text_detination, "field 'tvDest'",
                                                     CustomTextView.class);
        target.tvTrain = Utils.findRequiredViewAsType(source, R.id.connection_text_train, "field 'tvTrain'",
                                                      CustomTextView.class);
        target.tvTrack = Utils.findRequiredViewAsType(source, R.id.connection_text_track, "field 'tvTrack'",
                                                      CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;

        // A second unbind throws instead of silently doing nothing, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutConnection = null;
        target.tvTime = null;
        target.tvDest = null;
        target.tvTrain = null;
        target.tvTrack = null;

        // Cleared last, after the holder's fields, so the check above catches any later unbind.
        this.target = null;
    }
}
