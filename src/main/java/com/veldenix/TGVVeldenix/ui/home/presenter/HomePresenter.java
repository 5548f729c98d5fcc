/*
 * Home screen presenter contract, bound to HomeView through BasePresenter, that asks for articles
 * in a language and for upcoming travels.
 */
package com.veldenix.TGVVeldenix.ui.home.presenter;

import com.veldenix.TGVVeldenix.ui.home.view.HomeView;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;

public interface HomePresenter extends BasePresenter<HomeView> {

    void getHomeArticles(String lang);

    void getNextTravels();
}
