/*
 * Wires ArticleActivity's view fields to the layout and its more-information click, then undoes
 * that on unbind. The constructor looks up each id in the source view and casts it to the field's
 * type. It also keeps the clickable view in a field, so that unbind can detach its listener and
 * drop every reference after the superclass has done its own unbinding.
 */
package com.veldenix.TGVVeldenix.ui.articles.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class ArticleActivity_ViewBinding<T extends ArticleActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  private View viewMoreInformations;

  @UiThread
  public ArticleActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails at once if the layout lacks the id or the view has another type.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'tvCategory'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.image_article, "field 'ivArticle'", ImageView.class);
    // One lookup serves both the tvMoreInfo field and the click handler, so the view is fetched
    // untyped and cast separately below.
    View view = Utils.findRequiredView(source, R.id.text_more_informations, "field 'tvMoreInfo' and method 'onClickMoreInformations'");
    target.tvMoreInfo = Utils.castView(view, R.id.text_more_informations, "field 'tvMoreInfo'", TextView.class);
    viewMoreInformations = view;
    // Butterknife's debouncing listener drops a tap that follows another too quickly, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreInformations();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared even if the superclass drops its own reference.
    T target = this.target;
    super.unbind();

    target.tvCategory = null;
    target.tvTitle = null;
    target.wvContent = null;
    target.ivArticle = null;
    target.tvMoreInfo = null;

    viewMoreInformations.setOnClickListener(null);
    viewMoreInformations = null;
  }
}
