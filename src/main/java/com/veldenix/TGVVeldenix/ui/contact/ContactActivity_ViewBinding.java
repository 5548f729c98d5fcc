/*
 * Attaches ContactActivity's two button click handlers on top of the superclass toolbar bindings.
 * It keeps the button views so unbind can detach those listeners later.
 */
package com.veldenix.TGVVeldenix.ui.contact;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class ContactActivity_ViewBinding<T extends com.veldenix.TGVVeldenix.ui.contact.ContactActivity>
        extends ReturnToolbarActivity_ViewBinding<T>
{
    /**
     * Held only so unbind can remove the listeners and drop the views.
     */
    private View telButtonView;
    private View mailButtonView;

    @UiThread
    public ContactActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Fails at bind time if the layout has no such button; the quoted text names the handler
        // in that error.
        View telButton = Utils.findRequiredView(source, R.id.contact_button_tel, "method 'onClickToCall'");
        telButtonView = telButton;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not start two calls.
        telButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onClickToCall(); }
        });
        View mailButton = Utils.findRequiredView(source, R.id.contact_button_mail, "method 'onClickToMail'");
        mailButtonView = mailButton;
        mailButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onClickToMail(); }
        });
    }

    @Override
    public void unbind() {
        // Detaching the listeners stops the buttons from holding the activity through the
        // anonymous listeners after unbind.
        super.unbind();

        telButtonView.setOnClickListener(null);
        telButtonView = null;
        mailButtonView.setOnClickListener(null);
        mailButtonView = null;

    }
}
