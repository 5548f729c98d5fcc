/*
 * Shows either the legal mentions or the "cgu" page, chosen by whether the "destination" extra
 * contains "legal", and then puts a list of the app's libraries below it. onCreate sets the title,
 * works out an int type and asks a LegalsPresenter to initialize with it. The presenter answers
 * through load, which picks the entry of the matching type and writes its body into the WebView.
 * When the WebView finishes a page, onPageFinished calls loadLibs, which fills frame_container
 * with an AboutLibraries fragment.
 */
package com.veldenix.TGVVeldenix.ui.legals;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Legal;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsFragment;

import java.util.List;

public class LegalsActivity extends ReturnToolbarActivity implements LegalsContract.View {

    private LegalsContract.Presenter presenter;

    @BindView(R.id.legals_webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras with a "destination" string; otherwise getExtras() or
        // contains() fails with a NullPointerException.
        if (getIntent().getExtras().getString("destination").contains("legal")) {
            setToolbarTitle(getString(R.string.menu_btn_legal));
        } else {
            setToolbarTitle(getString(R.string.menu_btn_cgu));
        }

        // Same test as the title: a destination such as "legal_page" gives 0, and anything without
        // "legal" gives 1.
        int type = getIntent().getExtras().getString("destination").contains("legal") ? 0 : 1;
        presenter = new LegalsPresenter(this);
        presenter.initialize(type);

        // Each page the WebView finishes, including the one written by load, calls loadLibs again.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                loadLibs();
            }
        });
    }

    @Override
    public void load(List<Legal> legals) {
        String type = getIntent().getExtras().getString("destination").contains("legal") ? "legalMentions" : "cgu";
        Legal legal = null;
        // Every entry is checked, so if several entries have the wanted type the last one wins; if
        // none match, legal stays null and nothing is shown.
        for (Legal legal1: legals) {
            if (legal1.getType().equals(type)) {
                legal = legal1;
            }
        }

        if (legal != null) {
            // loadDataWithBaseURL takes the body as it is, so '#' and '%' in it stay text.
            webView.loadDataWithBaseURL(null, "Version 3.2.0<br /><br />" + legal.getBody(), "text/html", "UTF-8", null);
        }
    }

    public void loadLibs() {
        // The library reads its data from the app's string resource fields, with auto-detection
        // on, and shows licence and version for each entry.
        LibsFragment librariesFragment = new LibsBuilder()
                .withFields(R.string.class.getFields())
                .withAutoDetect(true)
                .withLicenseShown(true)
                .withVersionShown(true)
                .fragment();

        // replace removes whatever fragment is already in frame_container, so repeated calls from
        // onPageFinished leave a single list.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, librariesFragment).commit();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_legals;
    }
}
