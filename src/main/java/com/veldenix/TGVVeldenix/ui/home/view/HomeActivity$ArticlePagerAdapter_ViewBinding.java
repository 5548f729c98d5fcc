/*
 * Binds the title text view and article image view of an inflated article page onto the adapter's
 * tvTitle and ivArticle fields, and clears those fields again on unbind.
 */
package com.veldenix.TGVVeldenix.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class HomeActivity$ArticlePagerAdapter_ViewBinding<T extends HomeActivity.ArticlePagerAdapter>
        implements Unbinder {

    protected T target;

    @UiThread
    public HomeActivity$ArticlePagerAdapter_ViewBinding(T target, View view) {
        this.target = target;

        // Each required lookup throws if the id is missing from the view or has the wrong type,
        // and the quoted field name is used in that error.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'tvTitle'", TextView.class);
        target.ivArticle = Utils.findRequiredViewAsType(view, R.id.image_article, "field 'ivArticle'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivArticle = null;

        this.target = null;
    }
}
