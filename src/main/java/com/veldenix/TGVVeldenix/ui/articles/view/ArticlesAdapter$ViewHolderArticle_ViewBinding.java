/*
 * Binder for an ArticlesAdapter row holder: the constructor fills the holder's four view fields
 * from the row view, and unbind nulls them and forgets the holder.
 */
package com.veldenix.TGVVeldenix.ui.articles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class ArticlesAdapter$ViewHolderArticle_ViewBinding<T extends ArticlesAdapter.ViewHolderArticle>
    implements Unbinder {
  protected T target;

  @UiThread
  public ArticlesAdapter$ViewHolderArticle_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view is of another type.
    target.layoutArticle = Utils.findRequiredViewAsType(source, R.id.layout_article, "field 'layoutArticle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'tvCategory'", TextView.class);
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.image_article, "field 'ivArticle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be undone only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutArticle = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.ivArticle = null;

    this.target = null;
  }
}
