package com.veldenix.TGVVeldenix.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.legals.LegalsActivity;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelActivity;
import com.veldenix.TGVVeldenix.util.DeeplinkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The routes that VeldenixApplication registers, through the Router the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private Activity from;
    private Router router;

    @Before
    public void setUp() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
        router = Router.getInstance(from);
    }

    @Test
    public void routeOpensItsActivityWithTheExtrasTheScreensRead() {
        router.navigateToNewActivity(from, "legal", null);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LegalsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("legal", intent.getExtras().getString("destination"));
        assertEquals(Collections.emptyList(), intent.getStringArrayListExtra("extras.router.parameters"));
    }

    @Test
    public void routeWithAnArgumentPassesIt() {
        String deeplink = DeeplinkUtil.create("travel", "ORD-1+1");
        router.navigateToNewActivity(from, deeplink, null, 7);

        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(MyTravelActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Arrays.asList("ORD-1+1"), started.intent.getStringArrayListExtra("extras.router.parameters"));
        assertEquals(7, started.requestCode);

        ArrayList<String> parameters = new ArrayList<>();
        assertEquals("travel", router.getSlug(deeplink, parameters));
        assertEquals(Arrays.asList("ORD-1+1"), parameters);
        assertEquals("", router.getSlug("veldenix://nowhere", new ArrayList<String>()));
    }

    @Test
    public void httpUrlOpensOutsideTheApp() {
        router.navigateToNewActivity(from, "https://example.org/app", null);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/app"), intent.getData());
    }

    @Test
    public void deepLinkOfTheLaunchGoesToHomeWhichHandlesOnlyItsOwnRoute() {
        String deeplink = DeeplinkUtil.create("travel", "ORD-1+1");
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));

        router.navigateToNewActivity(from, "accueil", Router.getDeeplinkInIntent(launch));

        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Uri.parse(deeplink), home.getData());
        assertTrue(router.canNavigateInHomeActivity(DeeplinkUtil.create("accueil")));
        assertFalse(router.canNavigateInHomeActivity(deeplink));
        assertFalse(router.canNavigateInHomeActivity("articles"));
    }
}
