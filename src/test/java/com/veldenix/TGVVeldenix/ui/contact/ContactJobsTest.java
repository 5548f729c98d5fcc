/*
 * Checks the two contact actions of ContactActivity, reached through the route "contact". The
 * phone button first only requests CALL_PHONE, and ACTION_CALL to the tel: number from resources
 * starts once the grant is handed back. The mail button starts a chooser around a SENDTO mailto
 * intent that carries the service address and subject.
 */
package com.veldenix.TGVVeldenix.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.util.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Contact the service by phone, once the permission is given, or by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

    @Test
    public void callAsksThePermissionThenCallsAndMailWritesToTheService() {
        StandInBackend.enableClicks();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance(from).navigateToNewActivity(from, "contact", null);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        contact.findViewById(R.id.contact_button_tel).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(contact).getLastRequestedPermission();
        // The same request code and permission array are passed back to onRequestPermissionsResult
        // below, so the grant answers this request.
        assertEquals(PermissionUtil.CALL_PHONE_PERMISSION_REQUEST_CODE, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // no call yet: only the permission request has started
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(contact).getNextStartedActivity().getAction());
        // Robolectric removes each intent as it is read, so a null here shows the permission
        // screen was the only activity started.
        assertNull(shadowOf(contact).getNextStartedActivity());

        // The grant is recorded in the shadow application before the callback, so any permission
        // check made during the callback sees it.
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.onRequestPermissionsResult(PermissionUtil.CALL_PHONE_PERMISSION_REQUEST_CODE, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:" + contact.getString(R.string.contact_phone)), call.getData());

        // Pending main-looper tasks run first, as in the other tests, so the mail button accepts a
        // click after the phone one.
        shadowOf(Looper.getMainLooper()).idle();
        contact.findViewById(R.id.contact_button_mail).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT. The address is the scheme-specific
        // part of the mailto URI: "mailto:x" gives "x".
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(contact.getString(R.string.contact_mail), mail.getData().getSchemeSpecificPart());
        assertEquals(contact.getString(R.string.contact_mail_object), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
