/*
 * Runs the launch screen. On creation it compares the current day with a fixed cutoff and either
 * shows a blocking notice or asks the user to confirm before the background data sync starts. Two
 * receivers are registered in onCreate and unregistered in onDestroy. One leaves the splash screen
 * once data is synchronized; the other first offers an app update. Declining an optional update
 * re-sends the synchronized broadcast, so that path ends in the same hand-off as a plain sync.
 */
package com.veldenix.TGVVeldenix.ui.splashscreen.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.service.DataSyncService;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.util.BaseActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.Calendar;

public class SplashActivity extends BaseActivity {

    /**
     * Handles "broadcast.action.DATA_SYNCHRONIZED".
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        // With an account the login path runs; otherwise the splash closes and the user is sent to
        // the home route.
        if (hasAccount()) {
            login();
        } else {
            // finish() only marks the activity for closing, so the statements after it in this
            // call still run, including the navigation.
            finish();
            // The id is overwritten only on the no-account path; the login path leaves it as it
            // is.
            VeldenixPreferences.putString("account.id", "");
            // Deep-link data from the intent that launched the splash is passed on as extras to
            // the home screen.
            Bundle extras = Router.getDeeplinkInIntent(getIntent());
            router.navigateToNewActivity(SplashActivity.this, "accueil", extras);
        }
        }
    };

    private BroadcastReceiver broadcastReceiverUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to false, so a broadcast without this extra is handled as an optional
            // update.
            final boolean major = intent
                    .getBooleanExtra(DataSyncService.EXTRAS_UPDATE_MAJOR, false);

            // The message differs by case: forced-update wording when major, a suggestion
            // otherwise.
            new AlertDialog.Builder(SplashActivity.this)
                    .setMessage(major ? R.string.alert_tui_forceudpate : R.string.alert_tui_shouldupdate)
                    .setPositiveButton(R.string.alert_tui_appupdateconfirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // redirect to store
                                    finish();
                                    // Closes the splash and opens the app's store page through the
                                    // router.
                                    router.navigateToNewActivity(SplashActivity.this, "https://play.google.com/store/apps/details?id=com.veldenix.TGVVeldenix", null);
                                }
                            })
                    .setNegativeButton(R.string.alert_tui_appupdatecancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A major update cannot be skipped: cancelling closes the
                                    // splash instead of going on.
                                    if (major) {
                                        // quit app
                                        finish();
                                    } else {
                                        // For an optional update, cancelling re-emits the
                                        // synchronized action, so broadcastReceiver runs the
                                        // normal hand-off as if no update had been offered.
                                        Intent intent = new Intent();
                                        intent.setAction("broadcast.action.DATA_SYNCHRONIZED");
                                        sendBroadcast(intent);
                                        dialog.dismiss();
                                    }
                                }
                            }).show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        VeldenixApplication.trackScreenView("Splashscreen");

        // Called before the receivers are registered. Its dialogs appear asynchronously, and the
        // sync is started only from the OK button, so registration is in place first.
        killApp();

        // The update dialog re-sends this same action string, so the two must stay identical.
        registerReceiver(broadcastReceiver, new IntentFilter("broadcast.action.DATA_SYNCHRONIZED"));
        registerReceiver(broadcastReceiverUpdate, new IntentFilter("broadcast.action.UPDATE_APP"));

    }

    private void killApp()
    {
        // Builds the cutoff moment at midnight by overwriting day, month (zero-based in Calendar)
        // and year on today's calendar; milliseconds keep today's value.
        Calendar myCal= Calendar.getInstance();
        myCal.set(Calendar.DAY_OF_MONTH, 15);
        myCal.set(Calendar.MONTH, 11);
        myCal.set(Calendar.YEAR, 2019);
        myCal.set(Calendar.HOUR_OF_DAY, 0);
        myCal.set(Calendar.MINUTE, 0);
        myCal.set(Calendar.SECOND, 0);
        // Past the cutoff the dialog has no buttons and cannot be cancelled, so the sync never
        // starts and the app stays on this screen.
        if (DateUtils.isBeforeToday(myCal))
        {
            new android.app.AlertDialog.Builder(this)
                    .setMessage(R.string.killed)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .show();
        }
        else
        {
            // Before the cutoff the user is warned. Only the OK button starts DataSyncService;
            // dismissing the dialog another way, such as with the back key, starts nothing.
            new android.app.AlertDialog.Builder(this)
                    .setMessage(R.string.before_kill)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            DataSyncService.start(SplashActivity.this);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are registered unconditionally in onCreate, so unregistering both here is
        // balanced.
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(broadcastReceiverUpdate);
    }

    private boolean hasAccount() {
        return false;
    }

    private void login() {

    }
}
