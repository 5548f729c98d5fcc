/*
 * Fills a ReturnToolbarActivity's toolbar, title text and left action menu fields from its content
 * view, and sets them back to null on unbind.
 */
package com.veldenix.TGVVeldenix.ui.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

/**
 * Binds the toolbar views that every ReturnToolbarActivity layout holds; the subclasses' bindings
 * add their own views on top.
 */
public class ReturnToolbarActivity_ViewBinding<T extends ReturnToolbarActivity> implements Unbinder {
    /**
     * Protected so that subclass bindings can reach it; it is null once unbind has run.
     */
    protected T target;

    @UiThread
    public ReturnToolbarActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the layout lacks the id or holds another view
        // type. ReturnToolbarActivity.onCreate uses all three fields right after binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.text_toolbar, "field 'tvToolbar'", TextView.class);
        target.menuLeft = Utils.findRequiredViewAsType(source, R.id.action_menu_left, "field 'menuLeft'", ActionMenuView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvToolbar = null;
        target.menuLeft = null;

        this.target = null;
    }
}
