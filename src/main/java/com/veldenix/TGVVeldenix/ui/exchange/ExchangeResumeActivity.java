/*
 * Shows the summary of a ticket exchange (old and new journey cards, the price split and the terms
 * link) and lets the user confirm it with an email address or back out, which cancels the pending
 * exchange. Start-up is a chain of asynchronous steps: the exchange details are read from the
 * launching intent, the segment is looked up in the local store, the presenter fetches its order,
 * and the UI is built only when updateOrder arrives. Until then the dialogs and the order are
 * null, so confirm does nothing and back simply closes. Confirmation and cancellation results come
 * back from the presenter through the View methods, which hide the loader and then navigate or
 * close.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.Patterns;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixExchangeDialog;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.travel.CardTravelFragment;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ExchangeResumeActivity extends ReturnToolbarActivity implements ExchangeResumeContract.View {

    ExchangeResumePresenter presenter;

    /**
     * Amounts read from the extras; priceBalance is the total shown as the amount, and priceFees
     * is the part of it shown as fees.
     */
    float priceBalance;
    float priceFees;
    float price;
    String paoCity;
    String exchangeId;

    Segment segment;
    Order order;

    VeldenixLoaderDialog loaderDialog;
    VeldenixExchangeDialog exchangeDialog;

    @BindView(R.id.frame_layout_old_ticket) FrameLayout frameOldTicket;
    @BindView(R.id.frame_layout_new_ticket) FrameLayout frameNewTicket;

    @BindView(R.id.tv_price_balance) TextView tvPriceBalance;
    @BindView(R.id.tv_price_fee) TextView tvPriceFee;
    @BindView(R.id.tv_price_amount) TextView tvPriceAmount;
    @BindView(R.id.tv_cgu) TextView tvCgu;

    /**
     * Keys for the bundles this screen passes onward in validate and openPaymentActivity.
     */
    public static final String EXTRA_EXCHANGE_PAO = "extra.exchange.pao";
    public static final String EXTRA_EXCHANGE_ID = "extra.exchange.id";
    public static final String EXTRA_EXCHANGE_PRICE = "extra.exchange.price";
    public static final String EXTRA_EXCHANGE_SUCCESS = "extra.exchange.success";
    public static final String EXTRA_EXCHANGE_CART_RESPONSE = "extra.exchange.cart";
    public static final String EXTRA_EXCHANGE_PAYMENT_URL = "extra.exchange.payement.url";
    public static final String EXTRA_EXCHANGE_ORDER = "extra.exchange.order";

    /**
     * Raw date strings and station data of the new journey, turned into a Segment for its card in
     * initUi.
     */
    String dateDeparture;
    String dateArrival;
    String stationDeparture;
    String stationDepartureId;
    String stationArrival;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_exchange_resume;
    }

    @Override
    protected void onDestroy() {
        // The loader exists only after initUi has run, hence the null check; a loader that is
        // still showing is dismissed before the activity goes away.
        if (loaderDialog != null && loaderDialog.isShowing()) loaderDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VeldenixApplication.trackScreenView("Billet_EchangeRecu");

        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.exchange_tui_nav));

        // The presenter must exist before initData, whose store callback calls presenter.getOrder.
        presenter = new ExchangeResumePresenter(this);
        initData();
    }

    private void initUi() {
        // Fragments
        CardTravelFragment oldTravelFragment = CardTravelFragment.create(segment,1);

        // The new journey is rebuilt from the extras rather than loaded, so it holds only the
        // dates and stations, with the dates parsed using a pattern that ends in a zone offset.
        Segment newSegment = new Segment();
        newSegment.setDepartureDate(DateUtils.stringToDate(dateDeparture, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
        newSegment.setArrivalDate(DateUtils.stringToDate(dateArrival, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
        newSegment.setDepartureStation(stationDeparture);
        newSegment.setDepartureStationId(stationDepartureId);
        newSegment.setArrivalStation(stationArrival);

        CardTravelFragment newTravelFragment = CardTravelFragment.create(newSegment,2);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_layout_old_ticket, oldTravelFragment);
        ft.add(R.id.frame_layout_new_ticket, newTravelFragment);
        ft.commit();

        // The pattern drops trailing zeros and keeps at most two decimals, with the default
        // locale's separator: for a balance of 25.5 and fees of 5 the three lines read 20.5€, 5€
        // and 25.5€.
        NumberFormat decim = new DecimalFormat("##.##");
        tvPriceBalance.setText(String.format(Locale.getDefault(),"%s€", decim.format(priceBalance-priceFees)));
        tvPriceFee.setText(String.format(Locale.getDefault(),"%s€", decim.format(priceFees)));
        tvPriceAmount.setText(String.format(Locale.getDefault(),"%s€", decim.format(priceBalance)));

        // The terms string holds HTML markup, which is rendered into spans; a tap on this view
        // opens the legal page through onClickCGU.
        tvCgu.setText(Html.fromHtml(getString(R.string.exchangeinvoice_tui_cgv)), TextView.BufferType.SPANNABLE);

        loaderDialog = new VeldenixLoaderDialog(this);
        // The dialog reports the typed email. A valid address closes the dialog, shows the loader
        // and sends the confirmation; anything else leaves the dialog open and shows a bad-format
        // toast.
        exchangeDialog = new VeldenixExchangeDialog(this, new VeldenixExchangeDialog.ValidateExchangeListener() {
            @Override
            public void onClickValidateExchange(String email) {
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    exchangeDialog.dismiss();
                    loaderDialog.show();

                    // price is the total, fees included, set in initData.
                    presenter.confirm(paoCity, order.getId(), exchangeId, price, email);
                } else {
                    Toast.makeText(ExchangeResumeActivity.this,
                            getResources().getString(R.string.alert_tui_badmailformat),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initData() {
        // Get the data
        Bundle extras = getIntent().getExtras();

        // The launching intent must carry these extras; an absent float key reads as 0 and an
        // absent string as null.
        this.exchangeId = extras.getString("extras.exchange.id");
        this.paoCity = extras.getString("extras.exchange.paocity");

        this.priceBalance = extras.getFloat("extras.exchange.price.balance");
        this.priceFees = extras.getFloat("extras.exchange.price.fees");
        // price equals priceBalance, so it is both the amount sent with the confirmation and the
        // value validate uses to choose which analytics event to log.
        this.price = priceBalance;

        this.dateArrival = extras.getString("extras.exchange.destination.date");
        this.stationArrival = extras.getString("extras.exchange.destination");
        this.dateDeparture = extras.getString("extras.exchange.departure.date");
        this.stationDeparture = extras.getString("extras.exchange.departure");
        this.stationDepartureId = extras.getString("extras.exchange.departure.id");

        final String SEGMENT_ID = getIntent().getStringExtra("extra.mytravel.segment.id");
        // Asynchronous lookup. On success the segment is kept and the order request starts; on
        // failure a toast is shown and the screen stays without cards.
        new SegmentStore().findById(String.valueOf(SEGMENT_ID), new ObjectStore.Callback<Segment>() {
            @Override
            public void onReceive(Segment response, From from) {
                segment = response;
                getOrder(segment);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ExchangeResumeActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getOrder(Segment segment) {
        this.presenter.getOrder(segment);
    }

    /**
     * Listener
     **/
    @OnClick(R.id.button_confirm)
    public void onClickConfirm() {  // Confirm here the selected order

        // The event is logged even when the dialog does not exist yet because the order has not
        // loaded.
        VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeValide", null);

        // Show the dialog - Send a confirm once get the mail
        if (exchangeDialog == null) return;
        exchangeDialog.show();

    }

    @OnClick(R.id.button_return)
    public void onClickReturn() {
        VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeAbandon", null);

        // Cancels the pending exchange once the order is known; otherwise the screen just closes.
        actionBack();
    }

    @OnClick(R.id.tv_cgu)
    public void onClickCGU() {
        this.router.navigateToNewActivity(this, "legal", null);
    }

    /***
     * ExchangeResumeContract.View
     **/
    @Override
    public void validate(OrderExchangeCartResponse response) {
        loaderDialog.dismiss();

        // Navigate to success activity
        if (this.price>0){
            VeldenixApplication.trackEvent("MesVoyages", "Billet_ExchangePrixSuppReussi", null);
        }else {
            VeldenixApplication.trackEvent("MesVoyages", "Billet_ExchangeISOReussi", null);
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_EXCHANGE_SUCCESS, true);
        // The cart response goes to the success screen as a JSON string and is left out when it is
        // null.
        if (response != null) bundle.putString(EXTRA_EXCHANGE_CART_RESPONSE, new Gson().toJson(response));

        this.router.navigateToNewActivity(this, "exchangesuccess", bundle);
        // finish removes this summary, so going back from the success screen does not return here.
        finish();
    }

    @Override
    public void error(String error){
        loaderDialog.dismiss();
        Toast.makeText(ExchangeResumeActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openPaymentActivity(String paymentUrl) {
        // Uses the same route as validate, but without the success flag and without finish, so
        // this screen stays beneath the next one.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EXCHANGE_PAYMENT_URL, paymentUrl);
        bundle.putFloat(EXTRA_EXCHANGE_PRICE, this.price);
        bundle.putString(EXTRA_EXCHANGE_ORDER, this.order.getId());
        bundle.putString(EXTRA_EXCHANGE_ID, this.exchangeId);
        bundle.putString(EXTRA_EXCHANGE_PAO, this.paoCity);

        // Stop loader
        loaderDialog.dismiss();

        this.router.navigateToNewActivity(this, "exchangesuccess", bundle);
    }

    /***
     * Order interface action
     **/
    @Override
    public void updateOrder(Order order, Segment segment) {
        // This is the first point where the order, the segment and the new-journey data are all
        // present, so the UI is built here.
        this.order = order;
        initUi();
    }

    @Override
    public void onExchangeCancelSuccess() {
        // The loader shown by actionBack is hidden before the screen closes.
        loaderDialog.dismiss();
        // Return
        finish();
    }

    @Override
    public void actionBack() {
        // This needs the loaded order for its id. Before updateOrder has run the screen just closes.
        if (this.order == null) {
            finish();
            return;
        }
        // The loader cannot be null here, because order and loader are both set through
        // updateOrder and initUi.
        presenter.cancelBook(paoCity, this.order.getId(), exchangeId);
        loaderDialog.show();
    }
}
