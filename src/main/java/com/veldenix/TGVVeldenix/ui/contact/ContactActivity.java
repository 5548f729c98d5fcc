/*
 * Contact screen with a call button and a mail button, each logging an analytics event when
 * tapped. Calling needs the CALL_PHONE permission: checkPermission dials if it is already granted,
 * otherwise it asks for it. onRequestPermissionsResult re-enters checkPermission after a grant.
 * Mail opens a chooser of apps that can handle a mailto address, with subject and body prefilled
 * from resources.
 */
package com.veldenix.TGVVeldenix.ui.contact;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.PermissionUtil;

public class ContactActivity extends ReturnToolbarActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("Contact");
        ButterKnife.bind(this);
        setToolbarTitle(getResources().getString(R.string.contact_tui_nav));
    }

    @OnClick(R.id.contact_button_tel)
    public void onClickToCall(){
        VeldenixApplication.trackEvent("Contact", "Contact_Appel", null);

        // The number to dial comes from a string resource.
        checkPermission(getString(R.string.contact_phone));
    }

    @OnClick(R.id.contact_button_mail)
    public void onClickToMail(){
        VeldenixApplication.trackEvent("Contact", "Contact_Formulaire", null);

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.contact_mail), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_mail_object));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.contact_mail_body));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.alert_tui_clientmail)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Retries only for this screen's request code and only when the grant check passes; a
        // denial leaves the screen as it is, with no call and no message.
        if (requestCode == PermissionUtil.CALL_PHONE_PERMISSION_REQUEST_CODE &&
            PermissionUtil.verifyPermissions(grantResults)) {
            // Goes back through checkPermission rather than launchCall, so the permission is
            // checked once more before dialling.
            checkPermission(getString(R.string.contact_phone));
        }
    }

    private void checkPermission(String phoneNumber) {
        if (PermissionUtil.hasPermission(this, android.Manifest.permission.CALL_PHONE)) {
            launchCall(phoneNumber);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE},
                    PermissionUtil.CALL_PHONE_PERMISSION_REQUEST_CODE);
        }
    }

    private void launchCall(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // ACTION_CALL throws a SecurityException without CALL_PHONE, so the grant is checked again
        // with the platform call before starting it.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
}
