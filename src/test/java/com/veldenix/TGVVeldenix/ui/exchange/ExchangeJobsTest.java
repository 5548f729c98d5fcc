/*
 * Walks the exchange of a segment through ExchangeResultActivity, ExchangeResumeActivity,
 * WebActivity and ExchangeSuccessActivity against the StandInBackend server, with the order
 * imported in setUp. openResult routes "exchangeresult" and waits for rows. openResume picks a
 * free or paid row and waits for the resume screen's order. pay confirms a paid proposal, plays
 * the payment page and hands WebActivity's result to the success screen. Each screen is built from
 * the intent its predecessor queued, so the helpers must run in that order. Other tests drive the
 * success screen's status handling, deleting an exchange on return, and recreation.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.legals.LegalsActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.util.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Exchanging a segment of an imported order (ORD-240001: rank 1 Flex, rank 2
 * Semi-Flex with 5 EUR fees), from the route "exchangeresult" to the success screen, or abandoning
 * the exchange on the way. The screen is tall enough for the list to lay out its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExchangeJobsTest {

    /**
     * The valid mail typed into the confirmation dialogs. One test pads it with spaces, and the
     * exchange still succeeds.
     */
    private static final String MAIL = "claire.martin@example.com";

    private Activity from;

    @Before
    public void setUp() {
        StandInBackend.enableClicks();
        StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test starts from this imported order, whose segments +1 and +2 are read from
        // SegmentStore.
        StandInBackend.importOrder("VXK4PA", "MARTIN");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets the buttons take a click again
    }

    @Test
    public void proposalsOfTheDayAreListedAndTheChosenOneIsBooked() {
        Segment old = new SegmentStore().findById("ORD-240001+1");
        Segment next = new SegmentStore().findById("ORD-240001+2");
        ExchangeResultActivity result = openResult("ORD-240001+1");

        // layoutFragment shows the old segment, so its departure station must match the stored
        // one.
        assertEquals(old.getDepartureStation(), text(result.layoutFragment, R.id.travel_text_departure_station));
        List<String> prices = new ArrayList<>();
        // Every row of the first day shows a Standard Flex fare; among them, one is free and one
        // costs +12 €.
        for (View row : rows(result.recycler)) {
            prices.add(text(row, R.id.tv_price));
            assertEquals("Standard Flex", text(row, R.id.tv_fare));
        }
        assertTrue(prices.contains(result.getString(R.string.exchangelist_tui_free)));
        assertTrue(prices.contains("+12 €"));

        // The day can go up to the day before the next segment.
        result.findViewById(R.id.button_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's last day is 24 hours before the next segment's departure: 24 * 3600 * 1000
        // = 86,400,000 ms. This fits in an int before it is subtracted from the long.
        assertEquals(next.getDepartureDate().getTime() - 24 * 3600 * 1000, picker.getDatePicker().getMaxDate());
        picker.dismiss();

        // Expected label for the day after the old departure, in the same "dd MMM" form as the
        // date button.
        String tomorrow = day(new Date(old.getDepartureDate().getTime() + 24 * 3600 * 1000));
        result.findViewById(R.id.button_date_right).performClick();
        // The date button lives inside the list, so the wait checks both that it shows the new day
        // and that rows for that day are laid out.
        StandInBackend.waitFor(() -> result.findViewById(R.id.button_date) != null
                && tomorrow.equals(text(result.recycler, R.id.button_date)) && !rows(result.recycler).isEmpty());

        View row = rows(result.recycler).get(0);
        // The info icon opens the fare conditions dialog, whose message starts with the
        // free-exchange rule and a blank line.
        row.findViewById(R.id.iv_more_information).performClick();
        Dialog conditions = ShadowDialog.getLatestDialog();
        assertEquals(result.getString(R.string.flexilibility_tui_flex),
                ((TextView) conditions.findViewById(R.id.dialog_veldenix_positive_title)).getText().toString());
        assertTrue(((TextView) conditions.findViewById(R.id.dialog_veldenix_positive_message)).getText().toString()
                .startsWith("Échange gratuit jusqu'au départ\n\n"));
        conditions.dismiss();

        // Tapping the row books the proposal. peek leaves the intent queued for
        // getNextStartedActivity to take.
        row.findViewById(R.id.layout_main).performClick();
        StandInBackend.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent resume = shadowOf(result).getNextStartedActivity();
        assertEquals(ExchangeResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("FRPLY", resume.getStringExtra(ExchangeResultActivity.EXTRAS_PAO_CITY));
        // The server's exchange id begins with "EXC-". The departure extra is an ISO date, turned
        // back into a day label by day(String).
        assertTrue(resume.getStringExtra(ExchangeResultActivity.EXTRAS_EXCHANGE_ID).startsWith("EXC-"));
        assertEquals(tomorrow, day(resume.getStringExtra(ExchangeResultActivity.EXTRAS_EXCHANGE_DEPARTURE_DATE)));
    }

    @Test
    public void aFreeExchangeIsFinalizedAtOnceAndReplacesTheStoredSegment() {
        ExchangeResumeActivity resume = openResume("ORD-240001+1", false);

        // The free proposal totals 0€. The new ticket's time is cut from the ISO dateDeparture:
        // characters 11–12 and 14–15 of "...T10:14:00+01:00" give "10h14".
        assertEquals("0€", resume.tvPriceAmount.getText().toString());
        assertEquals(resume.dateDeparture.substring(11, 13) + "h" + resume.dateDeparture.substring(14, 16),
                text(resume.frameNewTicket, R.id.travel_text_departure_time));
        resume.tvCgu.performClick();
        // The terms link opens LegalsActivity before any confirmation.
        assertEquals(LegalsActivity.class.getName(), shadowOf(resume).getNextStartedActivity().getComponent().getClassName());

        // A mail without a top-level domain gets the bad-format toast, and the dialog stays open.
        confirm(resume, "claire.martin@example");
        assertEquals(resume.getString(R.string.alert_tui_badmailformat), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm(resume, " " + MAIL + " ");
        StandInBackend.waitFor(() -> resume.isFinishing());

        // 9765 is the old train of segment +1; the wait ends once the store holds a different
        // number.
        waitUntilReplaced("ORD-240001+1", "9765");
        Intent intent = shadowOf(resume).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra(ExchangeResumeActivity.EXTRA_EXCHANGE_SUCCESS, false));
        ExchangeSuccessActivity success = Robolectric.buildActivity(ExchangeSuccessActivity.class, intent).setup().get();
        assertEquals(success.getString(R.string.exchangeconfirm_tui_title), success.tvTitle.getText().toString());
        // A free exchange has no payment, so the success screen hides the receipt.
        assertEquals(View.GONE, success.layoutReceipt.getVisibility());
        success.btnOk.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidExchangeIsFinalizedOnceThePaymentPageReturnsAndShowsTheReceipt() throws IOException {
        // An empty query leaves the page at its default outcome, which here ends in an accepted
        // payment of the 5 EUR fee.
        ExchangeSuccessActivity success = pay("ORD-240001+2", "");

        StandInBackend.waitFor(() -> success.tvAccepted.getVisibility() == View.VISIBLE);
        assertEquals(success.getString(R.string.exchangeconfirm_tui_title), success.tvTitle.getText().toString());
        assertEquals(success.getString(R.string.payment_receipt_tui_acceptedtitle), success.tvAccepted.getText().toString());
        assertEquals(View.VISIBLE, success.layoutReceipt.getVisibility());
        assertEquals("5 EUR", success.tvAmount.getText().toString());
        assertEquals("XXXX XXXX XXXX 4242", success.tvCardNumber.getText().toString());
        waitUntilReplaced("ORD-240001+2", "9772");
    }

    @Test
    public void aFailedPaymentShowsItsTextsAndCancelDeletesTheExchange() throws IOException {
        // With the refused query the page reports a refusal, and segment +2 keeps its old train
        // 9772.
        ExchangeSuccessActivity success = pay("ORD-240001+2", "?result=refused");

        StandInBackend.waitFor(() -> success.btnReturn.getVisibility() == View.VISIBLE);
        assertEquals(success.getString(R.string.payment_tui_refusedtitle), success.tvTitle.getText().toString());
        assertEquals(success.getString(R.string.payment_tui_refusedcancel), success.btnReturn.getText().toString());
        assertEquals("9772", new SegmentStore().findById("ORD-240001+2").getTrainNumber());

        success.btnReturn.performClick();
        StandInBackend.waitFor(() -> shadowOf(success).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // The return button deletes the exchange on the server, whose JSON then contains
        // "CANCELLED".
        assertTrue(get(StandInBackend.URL + "/api/orders/ORD-240001/exchange/" + success.exchangeId).contains("\"CANCELLED\""));
    }

    @Test
    public void eachPaymentStatusHasItsTextsAndANonOkPageResultLeaves() {
        Bundle extras = new Bundle();
        extras.putBoolean(ExchangeResumeActivity.EXTRA_EXCHANGE_SUCCESS, false);
        // No payment URL is in the extras, so error is called directly with carts of each status.
        ExchangeSuccessActivity success = openSuccess(extras);
        String[][] statuses = {
                {"PAYMENT_AUTHENTICATION_FAILED", success.getString(R.string.payment_tui_authentfailedtitle)},
                {"PAYMENT_3DS_ERROR", success.getString(R.string.payment_tui_3dserrortitle)},
                {"PAYMENT_CANCELLED", success.getString(R.string.payment_tui_cancelledtitle)},
                {"PAYMENT_ERROR", success.getString(R.string.payment_tui_errortitle)},
                {"PAYMENT_REFUSED", success.getString(R.string.payment_tui_refusedtitle)}};
        for (String[] status : statuses) {
            // Each known status sets its own title and shows the return button. The status name is
            // the message of a failing assertion.
            success.error(cart(status[0]));
            assertEquals(status[0], status[1], success.tvTitle.getText().toString());
            assertEquals(View.VISIBLE, success.btnReturn.getVisibility());
        }

        // An unknown status is shown as a raw toast, and the status "cancel" sends the user home.
        success.error(cart("PAYMENT_UNKNOWN"));
        assertEquals("PAYMENT_UNKNOWN", ShadowToast.getTextOfLatestToast());
        success.error(cart("cancel"));
        assertEquals(HomeActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // "Retry" leaves the screen; so does a payment page that comes back without RESULT_OK.
        success.btnOk.performClick();
        assertTrue(success.isFinishing());
        // Adding a payment URL makes the new screen start the page for a result. Answering it with
        // RESULT_CANCELED finishes the screen.
        extras.putString(ExchangeResumeActivity.EXTRA_EXCHANGE_PAYMENT_URL, StandInBackend.URL + "/payment/PAY-0");
        ExchangeSuccessActivity other = openSuccess(extras);
        shadowOf(other).receiveResult(shadowOf(other).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void returnOnTheResumeScreenDeletesTheExchangeAndLeaves() throws IOException {
        ExchangeResumeActivity resume = openResume("ORD-240001+1", false);

        resume.findViewById(R.id.button_return).performClick();
        StandInBackend.waitFor(() -> resume.isFinishing());

        // Return starts nothing, keeps train 9765 on the segment and cancels the exchange on the
        // server.
        assertNull(shadowOf(resume).getNextStartedActivity());
        assertEquals("9765", new SegmentStore().findById("ORD-240001+1").getTrainNumber());
        assertTrue(get(StandInBackend.URL + "/api/orders/ORD-240001/exchange/" + resume.exchangeId).contains("\"CANCELLED\""));
    }

    @Test
    public void aSegmentNotStoredOnTheResumeScreenShowsAnErrorAndReturnLeaves() {
        Bundle extras = new Bundle();
        // Segment +9 is not in the imported order, so the resume screen is routed and built here
        // instead of through openResume.
        extras.putString("extra.mytravel.segment.id", "ORD-240001+9");
        Router.getInstance(from).navigateToNewActivity(from, "exchangeresume", extras);
        ExchangeResumeActivity resume = Robolectric.buildActivity(ExchangeResumeActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        StandInBackend.waitFor(() -> ShadowToast.shownToastCount() > 0);

        // Confirm is tapped without a segment; return must still work afterwards.
        resume.findViewById(R.id.button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the buttons take a click again
        resume.findViewById(R.id.button_return).performClick();
        assertTrue(resume.isFinishing());
    }

    @Test
    public void theSuccessScreenRecreatedOpensThePaymentPageOnlyOnce() {
        Bundle extras = new Bundle();
        extras.putString(ExchangeResumeActivity.EXTRA_EXCHANGE_PAYMENT_URL, StandInBackend.URL + "/payment/PAY-0");
        Router.getInstance(from).navigateToNewActivity(from, "exchangesuccess", extras);
        ActivityController<ExchangeSuccessActivity> success = Robolectric.buildActivity(ExchangeSuccessActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        // The first setup starts the page with destination "payment". After recreate nothing is
        // queued, so the page is not opened a second time.
        assertEquals("payment", shadowOf(success.get()).getNextStartedActivity().getStringExtra("destination"));

        success.recreate();
        assertNull(shadowOf(success.get()).getNextStartedActivity());
    }

    /**
     * Books a paid proposal, confirms it, plays the payment page's part (visits the page with the
     * given query, hands its link back to the WebView) and gives WebActivity's result to the
     * success screen.
     */
    private ExchangeSuccessActivity pay(String segmentId, String pageQuery) throws IOException {
        ExchangeResumeActivity resume = openResume(segmentId, true);
        // Balance, fee and amount of the paid proposal: 0€ + 5€ = 5€.
        assertEquals("0€ 5€ 5€", resume.tvPriceBalance.getText() + " " + resume.tvPriceFee.getText() + " " + resume.tvPriceAmount.getText());
        confirm(resume, MAIL);
        StandInBackend.waitFor(() -> shadowOf(resume).peekNextStartedActivity() != null);
        ExchangeSuccessActivity success = Robolectric.buildActivity(ExchangeSuccessActivity.class,
                shadowOf(resume).getNextStartedActivity()).setup().get();

        // startActivityForResult also puts the intent in the plain started queue, so it is drained
        // just below and not read later as a new screen.
        ShadowActivity.IntentForResult payment = shadowOf(success).getNextStartedActivityForResult();
        assertEquals(ExchangeSuccessActivity.REQUEST_CODE_PAYMENT, payment.requestCode);
        shadowOf(success).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, payment.intent).setup().get();
        String page = get(payment.intent.getStringExtra(ExchangeResumeActivity.EXTRA_EXCHANGE_PAYMENT_URL) + pageQuery);
        // The greedy leading .* makes the capture the last href on the page. HTML-escaped
        // ampersands are turned back into "&".
        String link = page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        WebView webView = web.findViewById(R.id.web_view);
        // Handing the link to the WebView client finishes WebActivity; its result code and intent
        // are then passed to the success screen.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        assertTrue(web.isFinishing());
        shadowOf(success).receiveResult(payment.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        return success;
    }

    private ExchangeResumeActivity openResume(String segmentId, boolean paid) {
        ExchangeResultActivity result = openResult(segmentId);
        for (View row : rows(result.recycler)) {
            // Clicks the first row whose free label differs from paid: the first free row for
            // paid=false, the first non-free row for paid=true.
            if (paid != text(row, R.id.tv_price).equals(result.getString(R.string.exchangelist_tui_free))) {
                row.findViewById(R.id.layout_main).performClick();
                break;
            }
        }
        StandInBackend.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        ExchangeResumeActivity resume = Robolectric.buildActivity(ExchangeResumeActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // Callers confirm right after, which needs the resume screen's order set.
        StandInBackend.waitFor(() -> resume.order != null);
        return resume;
    }

    private ExchangeResultActivity openResult(String segmentId) {
        Bundle extras = new Bundle();
        extras.putString("extra.mytravel.segment.id", segmentId);
        Router.getInstance(from).navigateToNewActivity(from, "exchangeresult", extras);
        ExchangeResultActivity activity = Robolectric.buildActivity(ExchangeResultActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The screen is usable only once at least one row is laid out; the h1600dp qualifier
        // leaves room for them.
        StandInBackend.waitFor(() -> !rows(activity.recycler).isEmpty());
        return activity;
    }

    private ExchangeSuccessActivity openSuccess(Bundle extras) {
        // Routes "exchangesuccess" with the given Bundle. One test adds to the same Bundle to
        // build a second screen.
        Router.getInstance(from).navigateToNewActivity(from, "exchangesuccess", extras);
        return Robolectric.buildActivity(ExchangeSuccessActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Waits for the stored segment to hold another train (the order is stored again off the main thread). */
    private static void waitUntilReplaced(String segmentId, String oldTrain) {
        StandInBackend.waitFor(() -> {
            Segment segment = new SegmentStore().findById(segmentId);
            // A missing segment counts as not yet replaced.
            return segment != null && !oldTrain.equals(segment.getTrainNumber());
        });
    }

    private static void confirm(ExchangeResumeActivity resume, String mail) {
        shadowOf(Looper.getMainLooper()).idle(); // lets the buttons take a click again
        resume.findViewById(R.id.button_confirm).performClick();
        // The mail goes into the latest dialog, the one the confirm button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_veldenix_exchange_edit_email)).setText(mail);
        dialog.findViewById(R.id.dialog_veldenix_exchange_validate_button).performClick();
    }

    private static OrderExchangeCartResponse cart(String status) {
        OrderExchangeCartResponse cart = new OrderExchangeCartResponse();
        // Only paymentStatus is set; it alone selects the texts error shows in these tests.
        cart.paymentStatus = status;
        return cart;
    }

    private static List<View> rows(RecyclerView recycler) {
        List<View> rows = new ArrayList<>();
        // Only children holding layout_main count as proposal rows; other children of the list,
        // such as the one with the date button, are skipped.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i).findViewById(R.id.layout_main) != null) {
                rows.add(recycler.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String day(Date date) {
        // Day label such as "05 Mar" in the default locale, compared with the text of the date
        // button.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.getDefault());
        return format.format(date);
    }

    private static String day(String isoDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
        try {
            return day(format.parse(isoDate));
        } catch (java.text.ParseException e) {
            // A parse failure becomes an AssertionError, so the calling test fails without
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The body is decoded as UTF-8, and the connection is closed in finally even if reading
        // throws. An error status makes getInputStream throw IOException.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
