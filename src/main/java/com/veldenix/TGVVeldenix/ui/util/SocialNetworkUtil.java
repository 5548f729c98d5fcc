package com.veldenix.TGVVeldenix.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

/**
 * Intents opening an account on a social network: in the network's app when it is installed,
 * otherwise on its web site.
 */
public class SocialNetworkUtil {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /**
     * The app opens the page by its id, the web site by its name.
     */
    public static Intent getFacebookIntent(Context context, String pageName, String pageId) {
        if (VeldenixApplication.appInstalledOrNot(FACEBOOK_PACKAGE))
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId));
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageName));
    }

    public static Intent getTwitterIntent(Context context, String user) {
        if (VeldenixApplication.appInstalledOrNot(TWITTER_PACKAGE))
            return new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + user));
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + user));
    }

    public static Intent getInstagramIntent(Context context, String user) {
        if (VeldenixApplication.appInstalledOrNot(INSTAGRAM_PACKAGE)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/" + user));
            intent.setPackage(INSTAGRAM_PACKAGE);
            return intent;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + user));
    }
}
