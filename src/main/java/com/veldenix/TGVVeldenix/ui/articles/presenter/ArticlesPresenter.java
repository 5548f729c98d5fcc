/*
 * Contract for the article-list presenter: getArticles returns nothing, so results must reach the
 * bound ArticlesView some other way.
 */
package com.veldenix.TGVVeldenix.ui.articles.presenter;

import com.veldenix.TGVVeldenix.ui.articles.view.ArticlesView;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;

public interface ArticlesPresenter extends BasePresenter<ArticlesView> {

    void getArticles();
}
