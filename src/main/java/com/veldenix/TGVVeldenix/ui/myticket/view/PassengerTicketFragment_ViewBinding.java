/*
 * Fills the three @BindView fields of a PassengerTicketFragment from a root view and clears them
 * on unbind. The constructor stores the target, and unbind sets it back to null after clearing the
 * fields.
 */
package com.veldenix.TGVVeldenix.ui.myticket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class PassengerTicketFragment_ViewBinding<T extends PassengerTicketFragment>
        implements Unbinder
{
    protected T target;

    @UiThread
    public PassengerTicketFragment_ViewBinding (T target, View source)
    {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'tvName'", TextView.class);
        target.ivQR = Utils.findRequiredViewAsType(source, R.id.image_qr, "field 'ivQR'", ImageView.class);
        target.layoutReceipt = Utils.findRequiredViewAsType(source, R.id.layout_receipt, "field 'layoutReceipt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        T target = this.target;
        // A second unbind finds the target already null and throws here, before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.ivQR = null;
        target.layoutReceipt = null;

        // Dropping the target both releases the fragment and arms the guard above.
        this.target = null;
    }
}
