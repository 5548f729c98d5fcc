/*
 * Supplies the two pages of the import screen: manual entry at position 0 and loyalty card at
 * position 1. Each position gets a fresh fragment and a localized title.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veldenix.TGVVeldenix.R;

/**
 * Adapter for the manual and loyalty import pages
 */
class ImportPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this, so the pager asks only for positions 0 and 1.
     */
    private static final int MAX_COUNT = 2;

    private static final int POSITION_MANUAL = 0;

    private Context context;

    /**
     * The context is kept to resolve the page title strings.
     */
    ImportPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the loyalty page; the same split decides the title
        // below.
        if(position == POSITION_MANUAL){
            return ImportMyTravelManualFragment.create();
        }else{
            return ImportMyTravelLoyaltyFragment.create();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == POSITION_MANUAL){
            return context.getString(R.string.import_btn_manual);
        }else{
            return context.getString(R.string.import_btn_travellercard);
        }
    }

    @Override
    public int getCount() {
        return MAX_COUNT;
    }
}
