/*
 * Shows one web page in a WebView with JavaScript on and puts each loaded page's title in the
 * toolbar. The page comes from the starting intent's extras. A web view client stops the WebView
 * from loading links of the app's own scheme and returns them to the caller instead.
 */
package com.veldenix.TGVVeldenix.ui.util;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticleActivity;
import com.veldenix.TGVVeldenix.ui.exchange.ExchangeResumeActivity;
import com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelLoyaltyFragment;
import com.veldenix.TGVVeldenix.ui.timetable.SearchResultActivity;

/**
 * Shows the web page of its route: the URL its caller put in the extras, or the page the app
 * keeps for the route. When the page leads to a link of the app's own scheme (the payment's
 * callback, the chatbot's answer), the screen closes with RESULT_OK and that link as "result.url".
 */
public class WebActivity extends ReturnToolbarActivity {

    public static final String RESULT_URL = "result.url";

    /**
     * The extra keys under which callers pass a URL. getUrl checks them in this order, and the
     * first one that is set wins.
     */
    private static final String[] EXTRAS_URL = {
            ExchangeResumeActivity.EXTRA_EXCHANGE_PAYMENT_URL,
            ArticleActivity.EXTRA_ARTICLE_URL,
            ImportMyTravelLoyaltyFragment.EXTRA_URL,
            SearchResultActivity.EXTRA_JOURNEY_URL_OUI_SNCF
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the toolbar title empty until the first page has finished loading.
        setToolbarTitle("");

        // The view comes from activity_web, which super.onCreate sets through getLayoutResource,
        // so this lookup must come after super.onCreate.
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below stops the WebView from loading the link itself.
                if (url.startsWith(getString(R.string.deeplink_url_scheme) + "://")) {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_URL, url));
                    finish();
                    return true;
                }
                // Any other URL, including http(s) links, loads inside the WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The title can be null before the page declares one; in that case the toolbar
                // keeps its last title.
                if (view.getTitle() != null) {
                    setToolbarTitle(view.getTitle());
                }
            }
        });
        // The starting intent must carry extras, because getUrl reads them without a null check.
        webView.loadUrl(getUrl(getIntent().getExtras()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web;
    }

    private String getUrl(Bundle extras) {
        for (String key : EXTRAS_URL) {
            if (extras.getString(key) != null) {
                return extras.getString(key);
            }
        }
        // The Router stores the route name under this key. For example, "chatbot" loads
        // url_chatbot, and a missing destination reads as "" and falls to default.
        switch (extras.getString(Router.EXTRAS_DESTINATION, "")) {
            case "cff":
                return getString(R.string.url_cff);
            case "advantage":
                return getString(R.string.url_advantage);
            case "chatbot":
                return getString(R.string.url_chatbot);
            default:
                // Any other route, or none, loads the taxi page.
                return getString(R.string.url_taxis);
        }
    }
}
