/*
 * Binds the RecyclerView field on construction and nulls it on unbind after the superclass has
 * unbound. The target is read into a local first, so it is still available after super.unbind().
 */
package com.veldenix.TGVVeldenix.ui.articles.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class ArticlesActivity_ViewBinding<T extends ArticlesActivity> extends ReturnToolbarActivity_ViewBinding<T> {

  @UiThread
  public ArticlesActivity_ViewBinding(T activity, View source) {
    super(activity, source);

    activity.recyclerArticles = Utils.findRequiredViewAsType(source, R.id.recycler_articles, "field 'recyclerArticles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T activity = this.target;
    super.unbind();

    activity.recyclerArticles = null;
  }
}
