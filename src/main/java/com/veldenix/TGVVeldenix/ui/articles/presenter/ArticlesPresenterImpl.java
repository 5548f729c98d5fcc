/*
 * Fetches the article list through its own ArticleInteractorImpl and turns the interactor's
 * callback into a call to the view's load method.
 */
package com.veldenix.TGVVeldenix.ui.articles.presenter;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticlesView;
import com.veldenix.TGVVeldenix.ui.interactor.ArticleInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ArticleInteractorImpl;

import java.util.List;

public class ArticlesPresenterImpl implements ArticlesPresenter {

    private ArticlesView articlesView;
    private ArticleInteractor articleInteractor;

    public ArticlesPresenterImpl(ArticlesView articlesView) {
        this.articlesView = articlesView;
        this.articleInteractor = new ArticleInteractorImpl();
    }



    @Override
    public void getArticles() {
        // On success the list is handed on unchanged. On error the message is dropped and
        // load(null) is sent, which ArticlesActivity treats like an empty result.
        articleInteractor.getArticles(new ArticleInteractor.OnRetrievedArticlesListener() {
            @Override
            public void onSuccess(List<Article> articles) {
                articlesView.load(articles);
            }

            @Override
            public void onError (String message){
                articlesView.load(null);
            }
        }, false);

    }
}
