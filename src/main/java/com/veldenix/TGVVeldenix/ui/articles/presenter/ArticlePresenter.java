/*
 * Contract for the single-article presenter: given an article id, it returns the Article directly
 * to the caller.
 */
package com.veldenix.TGVVeldenix.ui.articles.presenter;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticleView;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;

public interface ArticlePresenter extends BasePresenter<ArticleView>{

    Article getArticle(String id);


}
