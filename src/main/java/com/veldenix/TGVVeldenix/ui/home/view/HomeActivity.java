/*
 * Drives the home screen: a navigation drawer menu, a pager of upcoming travel cards, a looping
 * pager of articles, and a country picker. Each of these is shown or hidden depending on
 * connectivity, login state and whether a country is stored under "account.lang". onCreate builds
 * the toolbar and drawer, then initUi picks the layout variants. The presenter is asked for
 * travels on every onResume and for articles once a country is known, and the results are applied
 * through the HomeView methods updateNextTravels and updateArticles, which swap layouts and
 * install new pager adapters. A receiver registered in onResume and removed in onPause toggles the
 * offline banner, while clicks, the chatbot result and incoming deeplinks go to router as string
 * destinations.
 */
package com.veldenix.TGVVeldenix.ui.home.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.service.NetworkChangeReceiver;
import com.veldenix.TGVVeldenix.backend.service.NetworkChangeReceiverListener;
import com.veldenix.TGVVeldenix.backend.store.AccountStore;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.home.menu.MenuAdapter;
import com.veldenix.TGVVeldenix.ui.home.menu.MenuController;
import com.veldenix.TGVVeldenix.ui.home.menu.model.MenuItem;
import com.veldenix.TGVVeldenix.ui.home.presenter.HomePresenter;
import com.veldenix.TGVVeldenix.ui.home.presenter.HomePresenterImpl;
import com.veldenix.TGVVeldenix.ui.profile.ProfileActivity;
import com.veldenix.TGVVeldenix.ui.travel.CardTravelFragment;
import com.veldenix.TGVVeldenix.ui.util.BaseActivity;
import com.veldenix.TGVVeldenix.ui.util.ConnectivityUtils;
import com.veldenix.TGVVeldenix.ui.util.SocialNetworkUtil;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomViewPager;
import com.veldenix.TGVVeldenix.ui.util.widget.DefaultTextSpinnerAdapter;
import com.veldenix.TGVVeldenix.util.Constants;
import com.veldenix.TGVVeldenix.util.DateUtils;
import com.veldenix.TGVVeldenix.util.DeeplinkUtil;
import com.veldenix.TGVVeldenix.util.PermissionUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements HomeView so the presenter built in onCreate can push travel and article results back,
 * and NetworkChangeReceiverListener so the receiver registered in onResume can toggle the offline
 * banner.
 */
public class HomeActivity extends BaseActivity implements HomeView, NetworkChangeReceiverListener {
    @BindView(R.id.layout_top_disconnected)
    LinearLayout layoutTopDisconnected;
    @BindView(R.id.layout_top_connected_empty)
    LinearLayout layoutTopConnectedEmpty;
    @BindView(R.id.layout_top_connected)
    LinearLayout layoutTopConnected;
    @BindView(R.id.layout_buttons_connected)
    LinearLayout layoutButtonsConnected;
    @BindView(R.id.layout_buttons_connected_import)
    PercentRelativeLayout layoutButtonsConnectedImport;
    @BindView(R.id.layout_buttons_disconnected)
    LinearLayout layoutButtonsDisconnected;
    @BindView(R.id.layout_bottom_country)
    LinearLayout layoutBottomCountry;
    @BindView(R.id.layout_bottom_no_country)
    RelativeLayout layoutBottomNoCountry;
    @BindView(R.id.layout_timetable_disconnected)
    LinearLayout layoutTimetableDisconnected;
    @BindView(R.id.layout_timetable_connected)
    LinearLayout layoutTimetableConnected;
    @BindView(R.id.layout_exchange_connected)
    LinearLayout layoutExchangeConnected;
    @BindView(R.id.layout_offline)
    LinearLayout layoutOffline;
    @BindView(R.id.recycler_menu)
    RecyclerView recyclerMenu;
    @BindView(R.id.pager_travel)
    CustomViewPager pagerTravel;
    @BindView(R.id.pager_articles)
    InfiniteViewPager pagerArticles;
    @BindView(R.id.spinner_country)
    Spinner spCountry;
    @BindView(R.id.tv_offline)
    TextView txtvOffline;
    @BindView(R.id.action_menu_right)
    ActionMenuView menuRight;

    /**
     * Holds this activity itself and is set in onCreate; menuListener casts it back to
     * HomeActivity, so it must be assigned before any menu item can be clicked.
     */
    private Context context;
    private HomePresenter presenter;
    PagerAdapter pagerTravelAdapter;
    /**
     * Both adapters are rebuilt on every article load: the inner adapter creates the pages and the
     * InfinitePagerAdapter wraps it so the pager can loop.
     */
    private ArticlePagerAdapter pagerArticlesAdapter;
    private InfinitePagerAdapter infinitePagerArticlesAdapter;

    private List<Article> articles;
    /**
     * Created anew in each onResume and unregistered in onPause, so it is null until the first
     * resume.
     */
    private NetworkChangeReceiver networkStateReceiver;

    @BindView(R.id.text_toolbar) protected TextView tvToolbar;
    DrawerLayout drawer;
    ArrayAdapter<String> adapter;

    private Handler handler;
    private Runnable runnable;
    private final int delay = 2000;

    /**
     * Routes a drawer menu choice: destinations the router can show inside this activity are
     * handled in place, and all others open a new activity with no extras. The drawer is closed
     * afterwards in both cases.
     */
    MenuAdapter.MenuListener menuListener = new MenuAdapter.MenuListener() {
        @Override
        public void onClickMenu(String menu) {
            if (router.canNavigateInHomeActivity(menu))
                router.navigateInHomeActivity((HomeActivity) context, menu);
            else
                router.navigateToNewActivity((HomeActivity) context, menu, null);
            if(drawer != null) {
                drawer.closeDrawers();
            }
        }
    };

    /**
     * Opens the article detail by building an "article" deeplink from the clicked id and handing
     * it to the router.
     */
    ArticlePagerAdapter.ArticleListener articleListener = new ArticlePagerAdapter.ArticleListener() {
        @Override
        public void onClickArticle(String articleId) {
            router.navigateToNewActivity(HomeActivity.this, DeeplinkUtil.create("article", articleId), null);
        }
    };

    /**
     * Order matters here: the toolbar must be the action bar before the drawer toggle is attached
     * to it, and context must be set before initUi installs the menu whose listener casts it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        VeldenixApplication.trackScreenView("Splashscreen");

        // Created before initUi, which may call getHomeArticles on it.
        presenter = new HomePresenterImpl(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tvToolbar.setText(R.string.home_tui_nav);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.setDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();
        this.context = this;

        initUi();
    }

    /**
     * Applies four independent choices in sequence: the drawer menu, the offline banner from
     * current connectivity, the login-dependent top and button layouts, and the article area
     * depending on whether a country is stored. Later calls such as updateNextTravels overwrite
     * some of the same visibilities.
     */
    private void initUi() {
        // Permission access location
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Location permission is requested on every creation, and the answer is matched by this
        // request code.
        ActivityCompat.requestPermissions(this,permissions,PermissionUtil.LOCATION_PERMISSION_REQUEST_CODE);

        this.initMenu();
        if (ConnectivityUtils.isConnectedOrConnecting(this))
            this.initConnected();
        else
            this.initDisconnected();
        // A fresh AccountStore is queried, and a non-null current account counts as logged in.
        if (new AccountStore().getCurrentAccount() != null)
            this.initLogged();
        else
            this.initUnlogged();

        // A stored value, such as the "fr", "ch" or "all" written by the spinner below, means a
        // country was already chosen, so articles can be loaded straight away.
        if (VeldenixPreferences.getString("account.lang") != null)
            this.initWithCountry();
        else
            this.initWithoutCountry();
    }

    private void initDisconnected() {
        layoutOffline.setVisibility(View.VISIBLE);
    }
    private void initConnected() {
        layoutOffline.setVisibility(View.GONE);
    }
    /**
     * Shows the import button set and hides the logged-out header; which of the two connected top
     * layouts appears is left to updateNextTravels.
     */
    private void initLogged() {
        layoutButtonsConnected.setVisibility(View.GONE);
        layoutButtonsDisconnected.setVisibility(View.GONE);
        layoutButtonsConnectedImport.setVisibility(View.VISIBLE);
        layoutTopDisconnected.setVisibility(View.GONE);
    }
    /**
     * Shows only the logged-out header and buttons, and hides both ticket-dependent top layouts.
     */
    private void initUnlogged() {
        layoutButtonsConnected.setVisibility(View.GONE);
        layoutButtonsDisconnected.setVisibility(View.VISIBLE);
        layoutTopConnectedEmpty.setVisibility(View.GONE);
        layoutTopConnected.setVisibility(View.GONE);
        layoutTopDisconnected.setVisibility(View.VISIBLE);
    }

    private void initMenu() {
        List<MenuItem> menuItems = MenuController.getMenuItems();
        MenuAdapter adapter = new MenuAdapter(menuItems, menuListener);
        recyclerMenu.setLayoutManager(new LinearLayoutManager(this));
        recyclerMenu.setAdapter(adapter);
    }

    /**
     * Used when the travel list is null or empty: shows the empty header and the plain connected
     * buttons.
     */
    private void initWithoutTickets() {
        layoutTopConnectedEmpty.setVisibility(View.VISIBLE);
        layoutTopConnected.setVisibility(View.GONE);
        layoutButtonsConnectedImport.setVisibility(View.GONE);
        layoutButtonsConnected.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the ticket header and import buttons, then fills the travel pager with one card per
     * segment. A new adapter is built on each call, so every resume replaces the previous cards.
     */
    private void initWithTickets(List<Segment> segments) {
        layoutTopConnectedEmpty.setVisibility(View.GONE);
        layoutTopConnected.setVisibility(View.VISIBLE);
        layoutButtonsConnectedImport.setVisibility(View.VISIBLE);
        layoutButtonsConnected.setVisibility(View.GONE);

        pagerTravelAdapter = new TravelPagerAdapter(getSupportFragmentManager(), segments);
        pagerTravel.setAdapter(pagerTravelAdapter);
    }

    private void initWithCountry() {
        layoutBottomCountry.setVisibility(View.VISIBLE);
        layoutBottomNoCountry.setVisibility(View.GONE);
        // Starts with an empty list so the pager has a valid adapter of zero pages while
        // getHomeArticles runs for the stored country; updateArticles later replaces both adapters
        // with the loaded list.
        articles = new ArrayList<>();
        this.presenter.getHomeArticles(VeldenixPreferences.getString("account.lang"));
        pagerArticlesAdapter = new ArticlePagerAdapter(articles,articleListener);
        infinitePagerArticlesAdapter = new InfinitePagerAdapter(pagerArticlesAdapter);
        pagerArticles.setAdapter(infinitePagerArticlesAdapter);
    }

    /**
     * Counts spinner selection events so the first one, fired automatically when the listener is
     * attached rather than by the user, can be ignored.
     */
    int check = 0;

    /**
     * Shows the country picker instead of articles; choosing a country stores it and requests
     * articles for it.
     */
    private void initWithoutCountry() {
        layoutBottomCountry.setVisibility(View.GONE);
        layoutBottomNoCountry.setVisibility(View.VISIBLE);
        ArrayList<String> countries = new ArrayList<>();
        countries.add(getString(R.string.home_tui_residency_other));
        countries.add(getString(R.string.home_tui_residency_french));
        countries.add(getString(R.string.home_tui_residency_swiss));
        // The three labels sit at indices 0 to 2 of this list. The spinner, however, reports
        // positions through the DefaultTextSpinnerAdapter wrapper, and the mapping below is
        // written against those reported positions.
        adapter = new ArrayAdapter<>(getApplicationContext() , R.layout.item_country_spinner, countries);
        adapter.setDropDownViewResource(R.layout.item_country_spinner_choice);
        spCountry.setPrompt("");
        spCountry.setAdapter(new DefaultTextSpinnerAdapter(adapter, R.layout.spinner_default_home, this));
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The event is tracked before the skip check, so the automatic first selection is
                // tracked as well.
                VeldenixApplication.trackEvent("Home", "Accueil_Pays", null);
                // On ne veut pas le 1er "select country"
                if (++check <= 1)
                    return;

                String country;
                // Position 2 stores "fr", 3 stores "ch", and any other position, including 1,
                // stores "all". For example, picking position 3 saves "ch" and requests articles
                // for "ch".
                switch (position) {
                    case 2:
                        country = "fr";
                        break;
                    case 3:
                        country = "ch";
                        break;
                    default:
                        country = "all";
                        break;
                }
                // Saving the choice makes initUi take the country branch on the next creation.
                VeldenixPreferences.putString("account.lang", country);
                presenter.getHomeArticles(country);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * A back press first closes an open drawer and only leaves the activity when the drawer is
     * already closed.
     */
    @Override public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The toolbar items live in the separate menuRight view, so the home menu is inflated into its
     * menu rather than the one passed in. Only the chatbot item is handled; any other id reports
     * unhandled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuRight.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_chatbot:
                        VeldenixApplication.trackEvent("Home", "Home_chatbot", null);
                    // The chatbot opens with a request code so its outcome comes back through
                    // onActivityResult.
                    router.navigateToNewActivity(HomeActivity.this, "chatbot", new Bundle(), Constants.REQUEST_CODE_CHATBOT);
                    return true;
                    default: return false;
                }
           }
        });

        getMenuInflater().inflate(R.menu.home, menuRight.getMenu());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only a chatbot result that carries data is acted on: the router turns its "result.url" extra
     * into a slug, given the parameters list, and both are passed to navigate. Every result also
     * reaches the superclass.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> parameters = new ArrayList<>();
        if (requestCode == Constants.REQUEST_CODE_CHATBOT && data != null) {
            String url = data.getStringExtra("result.url");
            String slug = router.getSlug(url, parameters);
            navigate(slug, parameters);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches a slug. "accueil" and "articles" do nothing, "travel" opens the travel screen for
     * the first parameter and so needs at least one parameter, and "horaires" opens timetables.
     * Unknown slugs are ignored.
     */
    @Override public void navigate(String slug, ArrayList<String> parameters ) {
        switch(slug){
            case "accueil":
            case "articles":
                break;

            case "travel":
                router.navigateToNewActivity(this, DeeplinkUtil.create("travel", parameters.get(0)), null);
                break;

            case "horaires":
                router.navigateToNewActivity(this, "horaires", null);
                break;
        }
    }

    /**
     * A null or empty list shows the empty-ticket layout; otherwise, for example, two segments
     * give a travel pager of two cards.
     */
    @Override public void updateNextTravels(List<Segment> segments) {
        if (segments != null && segments.size() > 0)
            initWithTickets(segments);
        else
            initWithoutTickets();
    }

    @Override public void updateArticles( List<Article> articles) {
        // A null result becomes an empty list, which gives a pager of zero pages.
        this.articles = articles != null ? articles : new ArrayList<Article>();
        // The shuffle works in place, so the caller's list is reordered too, and the articles
        // appear in a new random order on each load.
        Collections.shuffle(this.articles);
        layoutBottomCountry.setVisibility(View.VISIBLE);
        layoutBottomNoCountry.setVisibility(View.GONE);
        // Fresh adapters over the shuffled list replace the ones installed by initWithCountry or
        // an earlier load.
        pagerArticlesAdapter = new ArticlePagerAdapter(this.articles, articleListener);
        infinitePagerArticlesAdapter = new InfinitePagerAdapter(pagerArticlesAdapter);
        pagerArticles.setAdapter(infinitePagerArticlesAdapter);
        startAnimArticles();
    }

    private void startAnimArticles() {
    }

    /**
     * Travels are refreshed on every resume, then any incoming deeplink is handled, then a fresh
     * receiver is registered for connectivity broadcasts.
     */
    @Override protected void onResume() {
        super.onResume();
        presenter.getNextTravels();
        navigateToDeeplink();

        networkStateReceiver = new NetworkChangeReceiver();
        networkStateReceiver.addListener(this);
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Must pair with onResume: the receiver created there is detached and unregistered here, so
     * each resume and pause register and release exactly one receiver.
     */
    @Override protected void onPause() {
        super.onPause();
        networkStateReceiver.removeListener(this);
        this.unregisterReceiver(networkStateReceiver);
    }

    @OnClick(R.id.button_profile)
    void openProfile() {
        ProfileActivity.start(this);
    }

    @OnClick(R.id.button_connected_timetable)
    void onClickTimetableConnected() {
        VeldenixApplication.trackEvent("Home", "Accueil_Horaires", null);
        router.navigateToNewActivity(this, "horaires", null);
    }

    /**
     * These alternate buttons reuse the connected handlers, so they track the same event and open
     * the same screen.
     */
    @OnClick(R.id.button_connected_import_timetable)
    void onClickTimetableConnectedImport() {
        onClickTimetableConnected();
    }

    @OnClick(R.id.button_disconnected_timetable)
    void onClickTimetable() {
        onClickTimetableConnected();
    }

    @OnClick(R.id.button_connected_exchange)
    void onClickExchange() {
        VeldenixApplication.trackEvent("Home", "Accueil_Echange", null);
        router.navigateToNewActivity(HomeActivity.this, "modifierbillet", null);
    }

    @OnClick(R.id.button_connected_import_exchange)
    void onClickExchangeImport() {
        onClickExchange();
    }

    @OnClick(R.id.button_connected_import)
    void onClickImport() {
        VeldenixApplication.trackEvent("Home", "Accueil_Import", null);
        router.navigateToNewActivity(HomeActivity.this, "importmytravel", null);
    }

    @OnClick(R.id.button_disconnected_create)
    void onClickCreateAccount() {
        router.navigateToNewActivity(HomeActivity.this, "creationcompte", null);
    }

    @OnClick(R.id.button_facebook)
    void onClickFacebook() {
        VeldenixApplication.trackEvent("Menu", "Menu_Facebook", null);
        startActivity(SocialNetworkUtil.getFacebookIntent(HomeActivity.this, "ExampleRail", "FACEBOOK_PAGE_ID"));
    }

    @OnClick(R.id.button_twitter)
    void onClickTwitter() {
        VeldenixApplication.trackEvent("Menu", "Menu_Twitter", null);
        startActivity(SocialNetworkUtil.getTwitterIntent(HomeActivity.this, "example_rail"));
    }

    @OnClick(R.id.button_instagram)
    void onClickInstagram() {
        VeldenixApplication.trackEvent("Menu", "Menu_Instagram", null);
        startActivity(SocialNetworkUtil.getInstagramIntent(HomeActivity.this, "examplerail"));
    }

    @OnClick(R.id.button_connected_import_)
    void onClickImportButton() {
        onClickImport();
    }

    /**
     * Handles a deeplink found in the launching intent's data the same way as a menu click, then
     * clears the data and finishes this activity, so the same link is not handled again from that
     * intent.
     */
    private void navigateToDeeplink() {
        Intent intent = getIntent();
        String deeplink = intent.getData() != null ? intent.getData().toString() : null;
        if (deeplink != null) {
            if (router.canNavigateInHomeActivity(deeplink))
                router.navigateInHomeActivity(this, deeplink);
            else
                router.navigateToNewActivity(this, deeplink, null);
            intent.setData(null);
            finish();
            intent.removeExtra("extras.router.deeplink");
        }
    }

    @Override public void networkConnected() {
        layoutOffline.setVisibility(View.GONE);
    }

    /**
     * Shows the offline banner. When "request.last_update" holds a non-zero millisecond time, a
     * line also shows its date as dd/MM/yy and its time as HH'h'mm, for example 09h05; a missing
     * or zero value hides that line.
     */
    @Override public void networkDisconnected() {
        Long time = VeldenixPreferences.getLong("request.last_update");
        if (time != null && time != 0) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(time);
            txtvOffline.setText(String.format(getString(R.string.home_tui_update),
                    DateUtils.dateToString(date, "dd/MM/yy"),
                    DateUtils.dateToString(date, "HH'h'mm")));
            txtvOffline.setVisibility(View.VISIBLE);
        } else txtvOffline.setVisibility(View.GONE);
        layoutOffline.setVisibility(View.VISIBLE);
    }

    /**
     * The arrow beside the spinner opens the country list as if the spinner itself were tapped.
     */
    @OnClick(R.id.tv_arrow)
    public void onClickArrow() {
        spCountry.performClick();
    }

    @Override public boolean onMenuOpened(int featureId, Menu menu) {
        VeldenixApplication.trackScreenView("Menu");
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Supplies one inflated article page per list entry and is wrapped by the activity in an
     * InfinitePagerAdapter. ButterKnife rebinds the two view fields for each page being created,
     * so they only hold the views of the most recently instantiated page.
     */
    static class ArticlePagerAdapter extends PagerAdapter {
        @BindView(R.id.image_article) ImageView ivArticle;
        @BindView(R.id.text_title) TextView tvTitle;

        List<Article> articles;
        ArticleListener listener;

        ArticlePagerAdapter(List<Article> articles, ArticleListener listener) {
            this.articles = articles;
            this.listener = listener;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(VeldenixApplication.getContext()).inflate(
                    R.layout.fragment_article_home, container, false);
            // Binding here points ivArticle and tvTitle at this page's views just before they are
            // filled.
            ButterKnife.bind(this, layout);
            tvTitle.setText(articles.get(position).getTitle());
            // The article's image path is appended to a fixed media host prefix, so each article
            // needs a non-null image; Picasso shows the placeholder until loading finishes.
            String url = "http://media.example/" + articles.get(position).getImage().getUrl();
            Picasso.with(VeldenixApplication.getContext()).load(url).placeholder(R.drawable.placeholder_home_article).into(ivArticle);
            // The click handler captures this page's position, records an event named from the
            // article's category and title, then passes the article's id to the listener.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    VeldenixApplication.trackEvent("Home", "Accueil_Article_" + articles.get(position).getCategoryName() + "_" + articles.get(position).getTitle(), null);
                    listener.onClickArticle(articles.get(position).getId());
                }});
            container.addView(layout);
            return layout;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An empty list yields zero pages.
            return this.articles.size();
        }

        void update(List<Article> articles) {
            this.articles = articles;
            this.notifyDataSetChanged();
        }

        interface ArticleListener {
            void onClickArticle(String articleId);
        }
    }

    /**
     * Creates one CardTravelFragment per segment; as a FragmentStatePagerAdapter it keeps only
     * nearby fragments alive and saves the state of the others.
     */
    private static class TravelPagerAdapter extends FragmentStatePagerAdapter {

        private List<Segment> segments;

        TravelPagerAdapter(FragmentManager fm, List<Segment> segments) {
            super(fm);
            this.segments = segments;
        }

        @Override public int getCount() {
            return segments.size();
        }

        @Override public Fragment getItem(int position) {
            return CardTravelFragment.create(segments.get(position), 0);
        }
    }
}
