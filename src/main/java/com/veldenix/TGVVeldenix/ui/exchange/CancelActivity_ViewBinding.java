/*
 * Attaches the confirm and return buttons of CancelActivity to onClickConfirm and onClickReturn.
 * It keeps both views so that unbind can detach the listeners and drop the references.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class CancelActivity_ViewBinding<T extends CancelActivity> extends ReturnToolbarActivity_ViewBinding<T> {
    private View viewButtonConfirm;
    private View viewButtonReturn;

    @UiThread
    public CancelActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so
        // both buttons must exist.
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
        viewButtonConfirm = view;
        // The debounced listener ignores repeat taps until the main thread has handled the first
        // one, so a double tap opens the e-mail dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_return, "method 'onClickReturn'");
        viewButtonReturn = view;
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
        // Clearing the listeners and the fields means the buttons neither call into nor keep hold
        // of the activity.
        viewButtonConfirm.setOnClickListener(null);
        viewButtonConfirm = null;
        viewButtonReturn.setOnClickListener(null);
        viewButtonReturn = null;
    }
}
