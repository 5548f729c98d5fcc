/*
 * Binds LegalsActivity's webView field to the legals_webview view, on top of the parent's toolbar
 * bindings, and sets it back to null on unbind.
 */
package com.veldenix.TGVVeldenix.ui.legals;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class LegalsActivity_ViewBinding<T extends LegalsActivity> extends ReturnToolbarActivity_ViewBinding<T> {
    @UiThread
    public LegalsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Fails at bind time if the layout has no legals_webview or if that view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.legals_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so the field can still be cleared
        // afterwards whatever the parent does.
        T target = this.target;

        super.unbind();

        target.webView = null;
    }
}
