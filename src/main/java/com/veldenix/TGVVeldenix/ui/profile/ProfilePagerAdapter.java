/*
 * Supplies ProfileActivity's pager with two pages. Position 0 is the account fragment and every
 * other position is the loyalty fragment, each with a tab title from string resources.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veldenix.TGVVeldenix.R;

class ProfilePagerAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this value, so only positions 0 and 1 are requested, and the default
     * branches serve position 1.
     */
    private static final int MAX_COUNT = 2;

    private static final int POSITION_ACCOUNT = 0;

    private Context context;

    ProfilePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case POSITION_ACCOUNT:
                // FragmentPagerAdapter calls getItem only when the FragmentManager holds no
                // fragment for that position yet, so each call returns a fresh instance.
                return ProfileAccountFragment.create();

            default:
                return ProfileLoyaltyFragment.create();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case POSITION_ACCOUNT:
                return context.getString(R.string.profile_btn_account);

            default:
                return context.getString(R.string.profile_btn_fid);
        }
    }

    @Override
    public int getCount() {
        return MAX_COUNT;
    }

}
