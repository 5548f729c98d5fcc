/*
 * Answers single-article lookups by passing the id straight to an ArticleInteractorImpl that each
 * presenter builds for itself. Whatever the interactor returns goes back to the caller on the
 * calling thread, with no callback.
 */
package com.veldenix.TGVVeldenix.ui.articles.presenter;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticleView;
import com.veldenix.TGVVeldenix.ui.interactor.ArticleInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ArticleInteractorImpl;

public class ArticlePresenterImpl implements ArticlePresenter{


    private ArticleInteractor articleInteractor;
    private ArticleView articleView;

    public ArticlePresenterImpl(ArticleView articleView) {
        this.articleView = articleView;
        articleInteractor = new ArticleInteractorImpl();
    }

    public Article getArticle(String id) {
        return articleInteractor.getArticle(id);
    }

}
