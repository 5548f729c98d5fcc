/*
 * Hosts the travel-import screen, a tabbed `ViewPager` fed by `ImportPagerAdapter` whose tabs come
 * from `setupWithViewPager`. The views are bound before `onCreate` body code runs, through the
 * base toolbar activity and `getLayoutResource()`. Page selections are reported as analytics
 * events. An intent extra can open the second page directly with the tabs hidden. The activity
 * also offers a navigation to a password page that fragments can call.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;

public class ImportMyTravelActivity extends ReturnToolbarActivity {

    /**
     * Boolean intent extra; when true, `onCreate` opens page 1 and removes the tab bar.
     */
    public final static String EXTRAS_NO_LOYALTY = "extras.noloyalty";

    private final static String TAG = ImportMyTravelActivity.class.getName();

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records one screen view each time the activity is created, including recreations.
        VeldenixApplication.trackScreenView("Import");
        setToolbarTitle(getString(R.string.import_tui_nav));
        ImportPagerAdapter adapter = new ImportPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        VeldenixApplication.trackEvent("Import", "Import_Manuel", null);
                        break;
                    case 1:
                        VeldenixApplication.trackEvent("Import", "Import_CarteVoyageur", null);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the adapter is set so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // Reads the extras bundle directly, so the intent must carry extras. `false` is the
        // default when the key is absent. Switching without animation and hiding the tabs leaves
        // the user on page 1 with no way back to page 0.
        if (getIntent().getExtras().getBoolean(EXTRAS_NO_LOYALTY, false)) {
            viewPager.setCurrentItem(1, false);
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_import_my_travel;
    }

    /**
     * Opens the "password" route, passing the URL from `R.string.url_password` under the loyalty
     * fragment's `EXTRA_URL` key.
     */
    public void onClickForgottenPassword() {
        Bundle bundle = new Bundle();
        bundle.putString(ImportMyTravelLoyaltyFragment.EXTRA_URL, this.getString(R.string.url_password));
        router.navigateToNewActivity(this, "password", bundle);
    }
}
