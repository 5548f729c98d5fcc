/*
 * Entry screen with three buttons. Connecting stores a fixed account id under "account.id" and
 * opens the "accueil" route. Continuing without an account stores null under that key and opens
 * the same route. Both of these finish this screen, so pressing back does not return to it.
 * Account creation opens "creationcompte" and leaves this screen on the back stack.
 */
package com.veldenix.TGVVeldenix.ui.gate.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.util.BaseActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;

public class GateActivity extends BaseActivity {

    @BindView(R.id.gate_btn_create) CustomButton btnCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate);
        // Binding must follow setContentView so the button ids exist in the inflated layout; it
        // also attaches the three click handlers below.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.gate_btn_sncf_connect)
    public void onClickConnect(){
        VeldenixPreferences.putString("account.id", "alex.sample");
        router.navigateToNewActivity(this, "accueil", null);
        finish();
    }

    @OnClick(R.id.gate_btn_noaccount)
    public void onClickHome(){
        VeldenixPreferences.putString("account.id", null);
        router.navigateToNewActivity(this, "accueil", null);
        finish();
    }

    @OnClick(R.id.gate_btn_create)
    public void onClickCreateAccount(){
        router.navigateToNewActivity(this, "creationcompte", null);
    }

}
