/*
 * Hosts the profile's two tabs, account and loyalty, in a NoScrollViewPager linked to a TabLayout.
 * onCreate builds the pager adapter and opens the loyalty tab. If no loyalty list is stored, it
 * leaves for the importmytravel screen. The loyalty fragment calls onClickAvantage to open the
 * advantage screen.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.NoScrollViewPager;

public class ProfileActivity extends ReturnToolbarActivity {

    @BindView(R.id.profile_tabs)
    TabLayout tabLayout;
    @BindView(R.id.profile_viewpager)
    NoScrollViewPager viewPager;


    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.fidelity_tui_navconnected));

        ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the loyalty page because the adapter puts account at 0; false skips the
        // scroll animation.
        viewPager.setCurrentItem(1, false);

        // With no stored loyalty list, this activity is replaced by importmytravel with
        // extras.noloyalty set to true. finish means Back does not return here.
        if (VeldenixPreferences.getStringList("account.loyalty") == null) {
            Bundle extras = new Bundle();
            extras.putBoolean("extras.noloyalty", true);
            router.navigateToNewActivity(this,"importmytravel", extras);
            finish();
        }
    }

    public void onClickAvantage() {
        router.navigateToNewActivity(this,"advantage", null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_profile;
    }
}
