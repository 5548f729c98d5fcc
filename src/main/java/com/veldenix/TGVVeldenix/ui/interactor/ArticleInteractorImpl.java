/*
 * Fetches articles from ArticleStore and hands them to OnRetrievedArticlesListener, keeping only
 * home articles when asked. The public getArticles turns the application language into a store
 * language code. getHomeArticles skips that step and takes the code it is given. Both then share
 * one private fetch-and-filter path, and getArticle is a direct store lookup.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.store.ArticleStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import java.util.ArrayList;
import java.util.List;

public class ArticleInteractorImpl implements ArticleInteractor {

    @Override
    public Article getArticle(String id){
        return new ArticleStore().findById(id);
    }

    @Override
    public void getArticles(final OnRetrievedArticlesListener listener, final boolean isOnlyHome) {
        // Matching ignores case: "FR" gives "fr", "de" or "DE" gives "ch", and any other language,
        // such as "en", falls back to "all".
        String lang = "all";
        if(VeldenixApplication.getLanguage().equalsIgnoreCase("fr"))
            lang = "fr";
        else if(VeldenixApplication.getLanguage().equalsIgnoreCase("de"))
            lang = "ch";

        getArticles(lang, listener, isOnlyHome);

    }

    private void getArticles(final String lang, final OnRetrievedArticlesListener listener, final boolean isOnlyHome){
        new ArticleStore().retrieveArticles(lang, new ObjectStore.Callback<List<Article>>() {
            @Override
            public void onReceive(List<Article> object, From from) {
                // The store's list passes through remove before it reaches the listener, so the
                // isOnlyHome flag takes effect here for both public fetch methods.
                listener.onSuccess(remove(object, isOnlyHome));
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    /**
     * When isOnlyHome is false the store's list is returned as is. Otherwise a new list holds the
     * articles whose isHome is true, in their original order, so an input with no home articles
     * gives an empty list.
     */
    private List<Article> remove(List<Article> articles, boolean isOnlyHome){
        if(!isOnlyHome)
            return articles;
        List<Article> list = new ArrayList<>();
        for(int i=0;i<articles.size();i++){
            if(articles.get(i).isHome())
                list.add(articles.get(i));
        }
        return list;
    }

    @Override
    public void getHomeArticles(String lang, final OnRetrievedArticlesListener listener) {
        // The language code goes to the store unchanged and the home-only filter is always on.
        getArticles(lang, listener, true);
    }
}
