/*
 * Shows a welcome screen with the user name taken from the launching intent, then after one second
 * closes itself and asks the router to open the home screen. The delayed step is posted on a
 * Handler created in onCreate, and onDestroy empties that Handler's queue so the navigation is
 * dropped if the screen is destroyed first.
 */
package com.veldenix.TGVVeldenix.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.BaseActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.Constants;

public class WelcomeActivity extends BaseActivity {

    public final static String WELCOME_USERNAME = "welcomeusername";
    private Context context;
    private Handler handler;

    @BindView(R.id.welcome_text_username) CustomTextView tvUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        context = this;

        Intent i = getIntent();
        // The name is set only when the extra is present and non-empty; otherwise the layout's own
        // text stays.
        if (i != null && i.getStringExtra(WELCOME_USERNAME) != null && !i.getStringExtra(WELCOME_USERNAME).equals(""))
            tvUsername.setText(i.getStringExtra(WELCOME_USERNAME));

        handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                // context holds this activity, so the cast hands the router the activity itself.
                router.navigateToNewActivity((WelcomeActivity)context, Constants.HOME_SLUG, null);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy()
    {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
