/*
 * Declares article access with results sent to OnRetrievedArticlesListener: an asynchronous fetch
 * of all or home-only articles, a fetch for a given language, and a lookup by id.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Article;

import java.util.List;

public interface ArticleInteractor {
    void getArticles(OnRetrievedArticlesListener listener, boolean isOnlyHome);
    void getHomeArticles(String lang, OnRetrievedArticlesListener listener);
    Article getArticle(String id);

    public interface OnRetrievedArticlesListener{
        void onSuccess(List<Article> articles);
        void onError(String msgError);
    }

}
