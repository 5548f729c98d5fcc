/*
 * Shows the cancellation confirmation. Both the return button and the system back key open the
 * "accueil" screen.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.os.Bundle;

import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;

public class CancelSuccessActivity
        extends ReturnToolbarActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cancel_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.cancelinvoice_tui_pagetitle));
    }

    @OnClick(R.id.button_return)
    public void onClickReturn() {
        router.navigateToNewActivity(this, "accueil", null);
    }

    @Override
    public void onBackPressed() {
        onClickReturn();
    }
}
