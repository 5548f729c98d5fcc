/*
 * Shows the user's travel segments in a list: upcoming entries come first, then collapsible Past
 * and Cancelled sections, or an instructions view when there are none. onCreate sets up the views
 * and adapter, then creates a MyTravelsPresenter that loads segments and calls back into
 * showLoader, update and hideBanner. Tapping a travel logs an analytics event and opens it through
 * a deeplink. The import button and the instructions open the import screen and set isImport, so
 * the list reloads when the activity resumes. Subclasses change the title and hide the import
 * button through the two protected hooks.
 */
package com.veldenix.TGVVeldenix.ui.mytravels;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.ExpandableTravelsAdapter;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.Item;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.StatusItem;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.TravelItem;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.DeeplinkUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity listing the travels
 */
public class MyTravelsActivity extends ReturnToolbarActivity implements MyTravelsContract.View {

    /**
     * Screen name passed to every analytics call here; TAG_EVENT is the prefix that suffixes such
     * as "_Import" or "_Annule" are appended to.
     */
    public static final String TAG_SCREEN = "MesVoyages";
    public static final String TAG_EVENT = "Billet";

    @BindView(R.id.mytravels_recycler) RecyclerView recyclerView;
    @BindView(R.id.mytravels_container_loading) View containerLoading;
    @BindView(R.id.mytravels_text_loading_bold) TextView txtvLoadingBold;
    @BindView(R.id.mytravels_text_loading) TextView txtvLoading;
    @BindView(R.id.view_instructions) View vInstructions;
    @BindView(R.id.mytravels_button_import) FloatingActionButton fabAdd;

    private MyTravelsContract.Presenter presenter;
    /**
     * Set once the user goes to the import screen and never cleared here, so from then on every
     * onResume reloads the segments; the first load comes from onCreate alone.
     */
    boolean isImport = false;
    private ExpandableTravelsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getToolbarTitle is overridable, so a subclass supplies its own title through this call.
        setToolbarTitle(getToolbarTitle());
        VeldenixApplication.trackScreenView(TAG_SCREEN);
        // Must run before the presenter starts: its initialize calls showLoader and update, which
        // use containerLoading and the adapter set up here.
        initialize();
        presenter = new MyTravelsPresenter(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isImport) {
            presenter.initialize();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mytravels;
    }

    protected String getToolbarTitle() {
        return getString(R.string.travels_tui_nav);
    }

    private void initialize() {
        // Starts hidden; showLoader makes it visible only once its slide-up animation ends.
        containerLoading.setVisibility(View.GONE);
        fabAdd.setVisibility(isAddEnabled() ? View.VISIBLE : View.GONE);
        // Starts with an empty list so the RecyclerView has an adapter before the first update
        // supplies the grouped items.
        adapter = new ExpandableTravelsAdapter(this, new ArrayList<>());
        adapter.setOnChildClickListener(new ExpandableTravelsAdapter.OnChildClickListener() {
            @Override
            public void onClick(Segment segment) {
                // Cancelled is tested first, so a cancelled future trip logs "Billet_Annule";
                // otherwise isFuture picks "Billet" or "Billet_Passe".
                if (segment.isCancel()) {
                    VeldenixApplication.trackEvent(TAG_SCREEN, TAG_EVENT + "_Annule", null);
                } else if (segment.isFuture()) {
                    VeldenixApplication.trackEvent(TAG_SCREEN, TAG_EVENT, null);
                } else {
                    VeldenixApplication.trackEvent(TAG_SCREEN, TAG_EVENT + "_Passe", null);
                }
                // Every branch then opens the same travel detail through a deeplink built from
                // "travel" and the segment id.
                router.navigateToNewActivity(MyTravelsActivity.this, DeeplinkUtil.create("travel", segment.getId()), null);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    @OnClick(R.id.mytravels_button_import)
    void onClickImport() {
        VeldenixApplication.trackEvent(TAG_SCREEN, TAG_EVENT + "_Import", null);
        // Makes onResume reload the list when the user comes back from the import screen.
        isImport = true;
        router.navigateToNewActivity(this, "importmytravel", null);
    }

    @Override
    public void update(List<Segment> segments) {

        //If there is some segment
        if (segments != null && segments.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            vInstructions.setVisibility(View.GONE);
        }
        //Otherwise, show the instructions
        else {
            recyclerView.setVisibility(View.INVISIBLE);
            vInstructions.setVisibility(View.VISIBLE);
            return;
        }

        // Split segments by category
        List<TravelItem> pastItems = new ArrayList<>();
        List<TravelItem> cancelledItems = new ArrayList<>();
        List<Item> newItems = new ArrayList<Item>();

        // Taken once so every segment is compared against the same instant.
        Date now = new Date();
        for (Segment segment : segments) {
            // Cancellation wins over date, so a cancelled segment never appears among upcoming or
            // past ones; a segment departing exactly at now counts as upcoming because before is
            // strict.
            if (segment.isCancel()) {
                cancelledItems.add(new TravelItem(segment));
            } else if (segment.getDepartureDate().before(now)) {
                pastItems.add(new TravelItem(segment));
            } else {
                newItems.add(new TravelItem(segment));
            }
        }

        // Add categories
        List<Item> items = new ArrayList<>();
        items.addAll(newItems); // Future segments
        if (!pastItems.isEmpty()) {
            items.add(new StatusItem(getString(R.string.travels_btn_past), pastItems)); // Past segments
        }
        if (!cancelledItems.isEmpty()) {
            items.add(new StatusItem(getString(R.string.travels_btn_cancel), cancelledItems)); // Cancelled segments
        }
        adapter.update(items);
    }

    @Override
    public void showLoader() {
        // The container becomes VISIBLE only in onAnimationEnd, 500 ms after the slide-up starts,
        // so it stays hidden while the animation runs.
        Animation upAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_anim);
        upAnim.setDuration(500);
        upAnim.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                containerLoading.setVisibility(View.VISIBLE);
            }
        });
        containerLoading.startAnimation(upAnim);
    }

    @Override
    public void hideBanner() {
        // Mirrors showLoader: the container is set GONE only after the 500 ms slide-down ends.
        Animation downAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_anim);
        downAnim.setDuration(500);
        downAnim.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                containerLoading.setVisibility(View.GONE);
            }
        });
        containerLoading.startAnimation(downAnim);
    }

    /**
     * Same effect as tapping the instructions text.
     */
    @OnClick(R.id.iv_add)
    public void onClickAdd() {
        onClickInstructions();
    }

    @OnClick(R.id.text_instructions)
    public void onClickInstructions() {
        // Logs "Billet_ImportSansBillet" and then, through onClickImport, "Billet_Import" as well,
        // before opening the import screen.
        VeldenixApplication.trackEvent(TAG_SCREEN, TAG_EVENT + "_ImportSansBillet", null);
        onClickImport();
    }

    /**
     * Decides whether initialize shows the import button; MyTravelsUpdateActivity returns false.
     */
    protected boolean isAddEnabled() {
        return true;
    }
}
