/*
 * Lists articles. onCreate counts the visit in preferences, then initUi starts the presenter's
 * fetch and sets up a RecyclerView with an ArticlesAdapter that starts empty. Results come back
 * through load, which swaps the adapter's list. A tapped row's deep link is passed to the router
 * to open a new screen.
 */
package com.veldenix.TGVVeldenix.ui.articles.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import butterknife.BindView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.articles.presenter.ArticlesPresenter;
import com.veldenix.TGVVeldenix.ui.articles.presenter.ArticlesPresenterImpl;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.ui.util.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArticlesActivity extends ReturnToolbarActivity implements ArticlesView {

    @BindView(R.id.recycler_articles)
    RecyclerView recyclerArticles;
    private ArticlesPresenter presenter;
    private ArticlesAdapter adapter;



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_articles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("Articles");
        // The visit counter persists across launches and starts from 0 when unset, so the first
        // visit stores 1.
        int viewedArticles = VeldenixPreferences.getInteger("account.articles.view", 0);
        
        viewedArticles++;
        VeldenixPreferences.putInteger("account.articles.view", viewedArticles);

        Bundle params = new Bundle();
        params.putInt("nbre_vue_a_decouvrir", viewedArticles);
        
        setToolbarTitle(getString(R.string.news_tui_nav));
        presenter = new ArticlesPresenterImpl(this);
        initUi();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    protected void initUi() {
        presenter.getArticles();
        adapter= new ArticlesAdapter(new ArrayList<Article>(), listener);
        // getDimension returns pixels as a float and the int cast truncates it, e.g. 12.7 becomes
        // 12.
        recyclerArticles.addItemDecoration(new VerticalSpaceItemDecoration((int) getResources().getDimension(R.dimen.article_cell_spacing)));
        recyclerArticles.setLayoutManager(new LinearLayoutManager(this));
        recyclerArticles.setAdapter(adapter);
    }

    @Override
    public void load(List<Article> articles) {
        // A null list (the presenter's error case) or an empty one leaves the current rows in
        // place instead of clearing them.
        if (articles != null && !articles.isEmpty()) {
           adapter.update(articles);
        }


    }

    /**
     * This field initializer runs before onCreate, so the listener already exists when initUi
     * hands it to the adapter.
     */
    private ArticlesAdapter.ArticlesListener listener = new ArticlesAdapter.ArticlesListener() {

        @Override
        public void onClickArticle(String deepLink) {
            router.navigateToNewActivity(ArticlesActivity.this, deepLink, null);
        }


    };


}
