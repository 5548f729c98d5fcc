/*
 * Wires the return button of CancelSuccessActivity to onClickReturn and detaches it again in
 * unbind.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class CancelSuccessActivity_ViewBinding<T extends CancelSuccessActivity> extends ReturnToolbarActivity_ViewBinding<T> {
    private View viewButtonReturn;

    @UiThread
    public CancelSuccessActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // Fails with the quoted method description if the layout has no button_return.
        view = Utils.findRequiredView(source, R.id.button_return, "method 'onClickReturn'");
        viewButtonReturn = view;
        // The debounced listener ignores further taps until the main thread has handled this one,
        // so a quick double tap opens the home screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReturn();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // Removing the listener stops the button from calling into an activity that has been
        // released.
        viewButtonReturn.setOnClickListener(null);
        viewButtonReturn = null;
    }
}
