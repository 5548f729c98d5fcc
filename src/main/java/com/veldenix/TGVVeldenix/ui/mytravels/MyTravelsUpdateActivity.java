/*
 * Reuses the travels list for the exchange flow, changing only the toolbar title and hiding the
 * import button through the two hooks MyTravelsActivity calls during onCreate.
 */
package com.veldenix.TGVVeldenix.ui.mytravels;

import android.os.Bundle;

import com.veldenix.TGVVeldenix.R;

public class MyTravelsUpdateActivity extends MyTravelsActivity {
    public static final String TAG_SCREEN = "Billet_EchangeListe";
    public static final String TAG_EVENT = "Billet_EchangeListeBillet";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.exchange_tui_nav);
    }

    @Override
    protected boolean isAddEnabled() {
        return false;
    }
}
