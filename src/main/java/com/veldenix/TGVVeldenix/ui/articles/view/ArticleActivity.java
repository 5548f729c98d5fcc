/*
 * Shows one article. onCreate asks an ArticlePresenterImpl for the article whose id is the first
 * router parameter of the launching intent, then initArticle fills in the category, the title, an
 * optional image and the HTML body. The article is kept in a field so that the more-information
 * click can pass its info URL on to the "articleinfo" route under EXTRA_ARTICLE_URL.
 */
package com.veldenix.TGVVeldenix.ui.articles.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.articles.presenter.ArticlePresenter;
import com.veldenix.TGVVeldenix.ui.articles.presenter.ArticlePresenterImpl;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Affichage d'un article
 */
public class ArticleActivity extends ReturnToolbarActivity implements ArticleView {

    /**
     * Bundle key under which onClickMoreInformations hands the article's info URL to the next
     * screen.
     */
    public static final String EXTRA_ARTICLE_URL = "extras.article.url";

    @BindView(R.id.text_category)
    TextView tvCategory;
    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.image_article)
    ImageView ivArticle;
    @BindView(R.id.text_more_informations)
    TextView tvMoreInfo;
    private ArticlePresenter presenter;
    /**
     * Set in onCreate and read again later by the more-information click handler.
     */
    Article article;



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.news_tui_nav));
        presenter = new ArticlePresenterImpl(this);

        // The lookup returns the article directly, so it is ready before the views are filled in
        // the next step.
        article = presenter.getArticle(getArticleId());
        initArticle(article);
    }

    /**
     * Initialise avec les informations d'un article
     *
     * @param article l'article à afficher
     */
    private void initArticle(Article article) {
        // The analytics label joins category and title, e.g. category "Sport" and title "Match"
        // give "Article_Sport_Match".
        VeldenixApplication.trackEvent("Article", "Article_" + article.getCategoryName() + "_" + article.getTitle(), null);
        tvCategory.setText(article.getCategoryName());
        tvTitle.setText(article.getTitle());
        // With no image object or an empty URL, the image is set to GONE, so it takes no space in
        // the layout.
        if (article.getImage() != null && !article.getImage().getUrl().isEmpty()) {
            Picasso.with(this).load(article.getImage().getUrl()).into(ivArticle);
        } else {
            ivArticle.setVisibility(View.GONE);
        }
        tvMoreInfo.setVisibility(View.GONE);
        wvContent.getSettings().setBuiltInZoomControls(false);
        // Scripts inside the article HTML do not run, and no zoom buttons are shown over the body.
        wvContent.getSettings().setJavaScriptEnabled(false);
        wvContent.setWebViewClient(new ArticleWebviewClient());
        // The body is rendered as HTML in UTF-8; loadDataWithBaseURL keeps '#' and '%' in it as text.
        wvContent.loadDataWithBaseURL(null, article.getBody(), "text/html", "UTF-8", null);
    }


    @OnClick(R.id.text_more_informations)
    public void onClickMoreInformations() {
        // Lance l'activité pour l'url d'informations
        Bundle params = new Bundle();
        params.putString(ArticleActivity.EXTRA_ARTICLE_URL, article.getInfoUrl());
        router.navigateToNewActivity(this, "articleinfo", params);
    }

    /**
     * Defers to WebViewClient's default behaviour; because a client is set, link taps load inside
     * this WebView instead of being handed to another app.
     */
    private class ArticleWebviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Retourne l'article en cours d'affichage récupéré dans la deeplink
     *
     * @return id de l'article
     */
    private String getArticleId() {
        // Only the first entry is used. A missing extra or an empty list yields null, which
        // onCreate passes on to the presenter unchanged.
        ArrayList<String> parameters = getIntent().getStringArrayListExtra("extras.router.parameters");
        if(parameters != null && parameters.size()>0) {
           return parameters.get(0);
        }
        return null;
    }
}
