/*
 * Drives the screen shown after a ticket exchange, from launching payment through to the final
 * result. On first creation it reads the intent extras: a payment URL opens the payment screen for
 * a result, and a success flag alone shows the confirmation straight away. A successful payment
 * result makes the presenter fetch the exchange, and the presenter answers through validate, error
 * or onExchangeCancelSuccess. The loader dialog is shown before each presenter request and
 * dismissed in each of these callbacks. isSuccess, eventYes and eventNo are shared state that
 * decide what the OK, Return and back actions do.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.TimeZoneUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExchangeSuccessActivity extends ReturnToolbarActivity implements ExchangeSuccessContract.View {

    /**
     * Compared against cart.paymentStatus in error(cart) and fillTicket; the literal "cancel"
     * status is matched separately in error(cart).
     */
    private static final String EXCHANGE_STATUS_PAYMENT_SUCCEEDED = "PAYMENT_SUCCEEDED";
    private static final String EXCHANGE_STATUS_PAYMENT_REFUSED = "PAYMENT_REFUSED";
    private static final String EXCHANGE_STATUS_PAYMENT_ERROR = "PAYMENT_ERROR";
    private static final String EXCHANGE_STATUS_PAYMENT_CANCELLED = "PAYMENT_CANCELLED";
    private static final String EXCHANGE_STATUS_PAYMENT_3DS_ERROR = "PAYMENT_3DS_ERROR";
    private static final String EXCHANGE_STATUS_PAYMENT_AUTHENTICATION_FAILED = "PAYMENT_AUTHENTICATION_FAILED";

    /**
     * Passed when launching the payment screen; onActivityResult finishes the activity for any
     * other request code.
     */
    public static final int REQUEST_CODE_PAYMENT = 10001;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.button_return)
    Button btnReturn;
    @BindView(R.id.button_ok)
    Button btnOk;

    @BindView(R.id.tv_transaction_type)
    TextView tvTransactionType;
    @BindView(R.id.tv_transaction_details)
    TextView tvTransactionDetails;
    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_id)
    TextView tvMerchantId;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @BindView(R.id.tv_authorisation_id)
    TextView tvAuthorisationId;
    @BindView(R.id.container_authorisation_id)
    View vAuthorisationId;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;

    @BindView(R.id.tv_accepted)
    TextView tvAccepted;

    /**
     * Shown only for the succeeded and refused statuses, and hidden when there is no cart or the
     * status is anything else.
     */
    @BindView(R.id.layout_receipt)
    LinearLayout layoutReceipt;

    /**
     * When non-null, the screen starts payment first instead of showing a result.
     */
    String paymentUrl;
    ExchangeSuccessPresenter presenter;
    /**
     * Chooses what OK and back do: true goes to the home screen, false tracks eventYes and
     * finishes. It defaults to true from the extras, and error(cart) sets it to false.
     */
    boolean isSuccess;
    /**
     * A value of zero adds one more analytics event when an exchange fails; a missing extra reads
     * as 0.0f.
     */
    float price;

    String pao;
    String orderId;
    String exchangeId;
    VeldenixLoaderDialog loaderDialog;
    /**
     * True when restored from saved state; it keeps a second payment screen from being launched
     * after recreation.
     */
    boolean recreated;

    /**
     * Analytics event names set by error(cart) for the retry and cancel buttons; while empty, the
     * click handlers track nothing.
     */
    String eventYes = "";
    String eventNo = "";

    @Override
    protected void onDestroy() {
        // Dismissed here so a dialog still showing is not left attached to a destroyed activity.
        if (loaderDialog != null && loaderDialog.isShowing()) loaderDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.exchange_tui_nav));
        presenter = new ExchangeSuccessPresenter(this);
        recreated = savedInstanceState != null;
        initUI();
    }

    private void initUI() {
        loaderDialog = new VeldenixLoaderDialog(this);
        Bundle extras = getIntent().getExtras();
        // Each extra has a default, so a missing key gives null for the URL, true for success, 0
        // for price and empty strings for the ids and cart.
        paymentUrl = extras.getString("extra.exchange.payement.url", null);
        isSuccess = extras.getBoolean("extra.exchange.success", true);
        price = extras.getFloat("extra.exchange.price", 0.0f);
        pao = extras.getString("extra.exchange.pao", "");
        orderId = extras.getString("extra.exchange.order", "");
        exchangeId = extras.getString("extra.exchange.id", "");
        String cartJson = extras.getString("extra.exchange.cart", "");

        // Kept hidden until fillTicket receives a non-null cart.
        tvAccepted.setVisibility(View.INVISIBLE);

        OrderExchangeCartResponse cart = null;
        // A missing or empty JSON string leaves cart null, so initSuccess hides the receipt.
        if (cartJson != null && !cartJson.equals("")) {
            cart = new Gson().fromJson(cartJson, OrderExchangeCartResponse.class);
        }

        // The payment URL takes precedence over the success flag; with no URL and isSuccess false,
        // no result content is filled in.
        if (paymentUrl != null) {
            Bundle params = new Bundle();
            params.putString("extra.exchange.payement.url", paymentUrl);
            // The payment request is only made on a fresh creation. Otherwise the payment screen
            // started by the earlier creation would be launched again.
            if (!recreated)
                router.navigateToNewActivity(this, "payment", params, REQUEST_CODE_PAYMENT);
        } else if (isSuccess) {
            initSuccess(cart);
        }
    }

    /**
     * Reached on first launch without a payment URL, and from validate after finalize. Dismissing
     * first closes the loader shown in onActivityResult.
     */
    private void initSuccess(OrderExchangeCartResponse cart) {
        loaderDialog.dismiss();
        tvTitle.setText(getString(R.string.exchangeconfirm_tui_title));
        tvContent.setText(getString(R.string.exchangeconfirm_tui_desc));
        btnOk.setText(getString(R.string.cancelconfirm_btn_travels));
        btnOk.setVisibility(View.VISIBLE);
        btnReturn.setVisibility(View.GONE);

        if(cart != null) {
            fillTicket(cart);

        }else{
            layoutReceipt.setVisibility(View.GONE);

        }
    }

    @OnClick(R.id.button_ok)
    public void onClickOk() {
        if (isSuccess) {
            router.navigateToNewActivity(this, "accueil", null);
        } else {
            if (!eventYes.equals(""))
                VeldenixApplication.trackEvent("MesVoyages", eventYes, null);
            finish();
        }
    }

    @OnClick(R.id.button_return)
    public void onClickReturn() {
        if (!eventNo.equals(""))
            VeldenixApplication.trackEvent("MesVoyages", eventNo, null);

        loaderDialog.show();
        presenter.cancelBook(pao, orderId, exchangeId);
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as OK, so success goes home and failure finishes.
        onClickOk();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the payment screen fetches the exchange, with reset false; any other
        // outcome closes this screen without a request.
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                loaderDialog.show();
                presenter.finalize(pao, orderId, exchangeId, false);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void validate(OrderExchangeCartResponse cart) {
        initSuccess(cart);
    }

    @Override
    public void error(String error) {
        loaderDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error(OrderExchangeCartResponse cart) {
        loaderDialog.dismiss();

        String tvTitleText;
        String tvContentText;
        switch (cart.paymentStatus) {
            case EXCHANGE_STATUS_PAYMENT_AUTHENTICATION_FAILED:
                VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeEchecAuthent", null);
                tvTitleText = getString(R.string.payment_tui_authentfailedtitle);
                tvContentText = getString(R.string.payment_tui_authentfailedtext1) + "\n\n" + getString(R.string.payment_tui_authentfailedtext2);
                eventYes = "Billet_EchangeEchecAuthentRetry";
                eventNo = "Billet_EchangeEchecAuthentCancel";
                break;
            case EXCHANGE_STATUS_PAYMENT_3DS_ERROR:
                VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeErreur3DS", null);
                tvTitleText = getString(R.string.payment_tui_3dserrortitle);
                tvContentText = getString(R.string.payment_tui_3dserrortext1) + "\n\n" + getString(R.string.payment_tui_3dserrortext2);
                eventYes = "Billet_EchangeErreur3DSRetry";
                eventNo = "Billet_EchangeErreur3DSCancel";
                break;
            case EXCHANGE_STATUS_PAYMENT_CANCELLED:
                VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangePaiementAnnule", null);
                tvTitleText = getString(R.string.payment_tui_cancelledtitle);
                tvContentText = getString(R.string.payment_tui_cancelledtext1) + "\n\n" + getString(R.string.payment_tui_cancelledtext2);
                eventYes = "Billet_EchangePaiementAnnuleRetry";
                eventNo = "Billet_EchangePaiementAnnuleCancel";
                break;
            case EXCHANGE_STATUS_PAYMENT_ERROR:
                VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeErreur", null);
                tvTitleText = getString(R.string.payment_tui_errortitle);
                tvContentText = getString(R.string.payment_tui_errortext1) + "\n\n" + getString(R.string.payment_tui_errortext2);
                eventYes = "Billet_EchangeErreurRetry";
                eventNo = "Billet_EchangeErreurCancel";
                break;
            case EXCHANGE_STATUS_PAYMENT_REFUSED:
                VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeRefuse", null);
                tvTitleText = getString(R.string.payment_tui_refusedtitle);
                tvContentText = getString(R.string.payment_tui_refusedtext1) + "\n\n" + getString(R.string.payment_tui_refusedtext2);
                eventYes = "Billet_EchangeRefuseRetry";
                eventNo = "Billet_EchangeRefuseCancel";
                break;
            case "cancel":
                onExchangeCancelSuccess();
                return;
            default:
                Toast.makeText(this, cart.paymentStatus, Toast.LENGTH_SHORT).show();
                return;
        }
        // Tracked in addition to the status event, for example when the price extra was absent and
        // read as 0.0f.
        if (price == 0)
            VeldenixApplication.trackEvent("MesVoyages", "Billet_ExchangeISOEchoue", null);

        fillTicket(cart);

        // From here on, OK finishes the activity instead of going home, and Return cancels the
        // booking.
        isSuccess = false;
        tvTitle.setText(tvTitleText);
        tvContent.setText(tvContentText);
        btnOk.setText(getString(R.string.payment_tui_refusedconfirm));
        btnReturn.setText(getString(R.string.payment_tui_refusedcancel));
        btnOk.setVisibility(View.VISIBLE);
        btnReturn.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the status header first, then fills the ticket details only when a payment ticket is
     * present.
     */
    private void fillTicket(OrderExchangeCartResponse cart){

        if (cart != null) {
            tvAccepted.setVisibility(View.VISIBLE);


            // Succeeded shows the authorisation row, refused hides only that row, and any other
            // status hides the whole receipt while still setting the header text.
            if (cart.paymentStatus.equals(EXCHANGE_STATUS_PAYMENT_SUCCEEDED)) {
                layoutReceipt.setVisibility(View.VISIBLE);
                tvAccepted.setText(getResources().getString(R.string.payment_receipt_tui_acceptedtitle));
                tvTransactionType.setText(getResources().getString(R.string.payment_receipt_tui_text_01));
                vAuthorisationId.setVisibility(View.VISIBLE);
                tvAuthorisationId.setText(cart.paymentTicket.bankAuthorizationId);
            } else if (cart.paymentStatus.equals(EXCHANGE_STATUS_PAYMENT_REFUSED)) {
                layoutReceipt.setVisibility(View.VISIBLE);
                tvTransactionType.setText(getResources().getString(R.string.payment_receipt_tui_text_01));
                tvAccepted.setText(getResources().getString(R.string.payment_tui_refusedtitle));
                vAuthorisationId.setVisibility(View.GONE);
            } else {
                layoutReceipt.setVisibility(View.GONE);
                tvTransactionType.setText(getResources().getString(R.string.payment_receipt_tui_text_01));
                tvAccepted.setText(getResources().getString(R.string.payment_tui_refusedtitle));
                vAuthorisationId.setVisibility(View.VISIBLE);
            }

            tvTransactionDetails.setText(getResources().getString(R.string.payment_receipt_tui_text_03));

            if (cart.paymentTicket != null) {
                try {
                    // Parsing and formatting both use the France zone, so the clock time is shown
                    // as sent and only the seconds are dropped, turning yyyy-MM-dd'T'HH:mm:ss into
                    // yyyy/MM/dd HH:mm.
                    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    iso.setTimeZone(TimeZoneUtil.getTimezone("FR"));

                    Date date = iso.parse(cart.paymentTicket.transactionDate);
                    SimpleDateFormat gui = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                    gui.setTimeZone(TimeZoneUtil.getTimezone("FR"));
                    tvTransactionDate.setText(gui.format(date));

                } catch (ParseException e) {
                    Log.e(ExchangeSuccessActivity.class.getCanonicalName(), e.getMessage());
                    tvTransactionDate.setText(cart.paymentTicket.transactionDate);
                }

                tvMerchantName.setText(cart.paymentTicket.merchantName);
                tvMerchantId.setText(cart.paymentTicket.merchantId);

                // Prints at most two decimals and drops trailing zeros. For example, 12.0 becomes
                // "12", 12.5 becomes "12.5" and 123.456 becomes "123.46".
                NumberFormat formatter = new DecimalFormat("##.##");
                tvAmount.setText(formatter.format(cart.paymentTicket.amount.total) + " " + cart.paymentTicket.amount.currency);
                tvTransactionId.setText(cart.paymentTicket.transactionId);

                tvPaymentType.setText(cart.paymentTicket.paymentMean.cardBrand);
                tvCardNumber.setText(cart.paymentTicket.paymentMean.obfuscatedCardNumber);
            }
        }

    }

    @Override
    public void onExchangeCancelSuccess() {
        loaderDialog.dismiss();
        router.navigateToNewActivity(this, "accueil", null);
    }
}
