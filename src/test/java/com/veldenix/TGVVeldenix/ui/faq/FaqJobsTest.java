/*
 * Drives the FAQ screen end to end under Robolectric. The questions are first synced into the
 * question store from StandInBackend, then the FAQ activity is started through the Router from a
 * blank host activity. One test then checks the list, the answer toggle, the chatbot round trip
 * and the contact button. The chatbot flow passes through WebActivity: its WebView is handed an
 * app link, it finishes with a result, and that result is fed back to the FAQ activity, which
 * routes it. setUp enables clicks in the backend and starts it before each test.
 */
package com.veldenix.TGVVeldenix.ui.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.QuestionStore;
import com.veldenix.TGVVeldenix.ui.contact.ContactActivity;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelActivity;
import com.veldenix.TGVVeldenix.ui.timetable.SearchTimetableActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.util.WebActivity;
import com.veldenix.TGVVeldenix.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The FAQ opened from its route, over the questions stored from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqJobsTest {

    /**
     * Blank host activity used only as the starting point for Router navigation; open reads the
     * intent the Router started from it.
     */
    private Activity from;

    @Before
    public void setUp() {
        StandInBackend.enableClicks();
        StandInBackend.start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void faqShowsTheStoredQuestionsAndLeadsToTheChatbotAndContact() {
        // Holds the list only when it arrives from the network, so the wait below passes after a
        // real sync and not on a callback from any other source.
        final AtomicReference<List<Question>> synced = new AtomicReference<>();
        new QuestionStore().retrieveQuestions(new ObjectStore.Callback<List<Question>>() {
            @Override
            public void onReceive(List<Question> result, From from) {
                if (from == From.NETWORK) {
                    synced.set(result);
                }
            }

            @Override
            public void onError(String msgError) {
            }
        });
        StandInBackend.waitFor(() -> synced.get() != null);

        FaqActivity faq = open("faq", FaqActivity.class);
        final RecyclerView list = faq.findViewById(R.id.faq_recycler);
        // Nine adapter items are the chatbot header plus the stored questions; more than one child
        // means question rows have been laid out, not only the header.
        StandInBackend.waitFor(() -> list.getAdapter().getItemCount() == 9 && list.getChildCount() > 1);

        // row 0 is the chatbot header, then the questions in their stored order
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Comment importer mon billet ?", ((TextView) first.findViewById(R.id.faq_text_question)).getText().toString());
        // Answers start collapsed; a click on the row opens the answer container, and the second
        // click below closes it again.
        assertEquals(View.GONE, first.findViewById(R.id.faq_container_answer).getVisibility());
        first.performClick();
        StandInBackend.waitFor(() -> true);
        // The view holder is looked up again after the click, since the row may have been rebound.
        View opened = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, opened.findViewById(R.id.faq_container_answer).getVisibility());
        assertTrue(((TextView) opened.findViewById(R.id.faq_text_answer)).getText().toString().startsWith("Dans « Mes voyages »"));
        opened.performClick();
        StandInBackend.waitFor(() -> true);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.faq_container_answer).getVisibility());

        // the chatbot page answers with a link of the app, which opens the trip
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.faq_container_chatbot).performClick();
        // The header click starts the chatbot for a result; the request code is what lets the FAQ
        // recognise the reply.
        ShadowActivity.IntentForResult chatbot = shadowOf(faq).getNextStartedActivityForResult();
        assertEquals(Constants.REQUEST_CODE_CHATBOT, chatbot.requestCode);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, chatbot.intent).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(web.getString(R.string.url_chatbot), shadowOf(webView).getLastLoadedUrl());
        // Simulates the chatbot page following an app link; WebActivity must then finish and put
        // the link into its result.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "veldenix://travel/ORD-240001+1");
        assertTrue(web.isFinishing());
        // Passes WebActivity's own result code and intent back to the FAQ, which parses the link:
        // route travel with one parameter opens MyTravelActivity with the single parameter
        // ORD-240001+1.
        shadowOf(faq).receiveResult(chatbot.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Intent travel = shadowOf(faq).getNextStartedActivity();
        assertEquals(MyTravelActivity.class.getName(), travel.getComponent().getClassName());
        assertEquals(Arrays.asList("ORD-240001+1"), travel.getStringArrayListExtra(Router.EXTRAS_PARAMETERS));

        // A hand-built result carrying only the URL extra is enough for the FAQ to route a second
        // link, here to the timetable search.
        shadowOf(faq).receiveResult(chatbot.intent, Activity.RESULT_OK, new Intent().putExtra(WebActivity.RESULT_URL, "veldenix://horaires"));
        assertEquals(SearchTimetableActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());

        faq.findViewById(R.id.faq_button_contact).performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Navigates by route from the host and builds the given activity class from the intent the
     * Router started, so the screen receives whatever extras the route set.
     */
    private <T extends Activity> T open(String route, Class<T> type) {
        Router.getInstance(from).navigateToNewActivity(from, route, null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
