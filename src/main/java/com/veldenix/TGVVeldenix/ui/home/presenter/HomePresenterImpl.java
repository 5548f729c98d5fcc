/*
 * Home presenter that builds its own interactors and sends their results to the HomeView given at
 * construction. Article requests use an anonymous listener that passes the list through, or null
 * on error. Travel requests pass the presenter itself as the listener, so their results arrive in
 * onSuccess.
 */
package com.veldenix.TGVVeldenix.ui.home.presenter;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.home.view.HomeView;
import com.veldenix.TGVVeldenix.ui.interactor.ArticleInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ArticleInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.HomeInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.HomeInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.List;

public class HomePresenterImpl implements HomePresenter, HomeInteractor.OnRetrievedTravelsListener{

    private HomeView homeView;
    private HomeInteractorImpl homeInteractor;
    private ArticleInteractor articleInteractor;
    private OrderInteractor orderInteractor;

    public HomePresenterImpl(HomeView homeView) {
        this.homeView = homeView;
        this.homeInteractor = new HomeInteractorImpl();
        this.articleInteractor = new ArticleInteractorImpl();
        this.orderInteractor = new OrderInteractorImpl();
    }

    @Override
    public void getHomeArticles(String pLang){
        articleInteractor.getHomeArticles(pLang, new ArticleInteractor.OnRetrievedArticlesListener() {
            @Override
            public void onSuccess(final List<Article> articles) {
                homeView.updateArticles(articles);
            }

            @Override
            public void onError(String error) {
                // An error becomes a null list, so updateArticles must accept null; the error text
                // is not passed on.
                homeView.updateArticles(null);
            }
        });
    }

    @Override
    public void getNextTravels() {
        // The presenter is the listener here, so segments come back through onSuccess below.
        homeInteractor.getNextTravels(this);
    }

    @Override
    public void onSuccess(List<Segment> segments) {
        // Segments go to the view as they arrive, with no filtering or sorting.
        homeView.updateNextTravels(segments);
    }
}
