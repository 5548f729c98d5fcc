/*
 * Lets the user cancel the ticket of one stored trip segment. onCreate creates the presenter.
 * initData then loads the segment by its intent id and asks the presenter for the order.
 * updateOrder stores that order and only then calls initUi to build the trip card and both
 * dialogs. A valid e-mail in the dialog starts the cancellation; success opens the confirmation
 * screen and error shows a toast.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixExchangeDialog;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.travel.CardTravelFragment;
import com.veldenix.TGVVeldenix.ui.travel.TravelFragment;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;

public class CancelActivity
        extends ReturnToolbarActivity
        implements CancelContract.View {

    /**
     * Both dialogs stay null until initUi runs, which happens only after the order has arrived, so
     * any earlier use must check for null.
     */
    VeldenixLoaderDialog loaderDialog;
    VeldenixExchangeDialog exchangeDialog;

    CancelContract.Presenter presenter;

    /**
     * Set by updateOrder and read by the e-mail listener, so the cancellation can only be sent
     * once an order exists.
     */
    Order order;
    Segment segment;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cancel;
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing loader so its window does not outlive the destroyed activity.
        if (loaderDialog != null && loaderDialog.isShowing()) loaderDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("Billet_Annuler");
        setToolbarTitle(getString(R.string.cancelinvoice_tui_pagetitle));
        presenter = new CancelPresenter(this);
        initData();
    }

    private void initData() {
        // Uses the same segment-id key that ExchangeResultActivity also reads and sends on.
        String segmentId = getIntent().getStringExtra("extra.mytravel.segment.id");

        // A store failure goes to error() before any dialog exists, hence the null check there.
        new SegmentStore().findById(segmentId, new ObjectStore.Callback<Segment>() {
            @Override
            public void onReceive(Segment data, From from) {
                segment = data;
                getOrder(segment);
            }
            @Override
            public void onError(String msg) {
                error(msg);
            }
        });
    }

    private void getOrder(Segment data) {
        presenter.getOrder(data);
    }

    /**
     * Runs on every updateOrder call; replace keeps a single trip card in the container if it runs
     * again.
     */
    private void initUi() {

        TravelFragment travelFragment = CardTravelFragment.create(segment, 3);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_travel, travelFragment);
        ft.commit();

        travelFragment.setDelayVisibility(View.GONE);
        travelFragment.setDetailVisibility(View.GONE);

        loaderDialog = new VeldenixLoaderDialog(this);
        exchangeDialog = new VeldenixExchangeDialog(this, new VeldenixExchangeDialog.ValidateExchangeListener() {
            @Override
            public void onClickValidateExchange(String mail) {

                if(Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    exchangeDialog.dismiss();
                    loaderDialog.show();
                    // The literal "1" is passed as the contract's userId argument.
                    presenter.confirm(order.getId(), mail, segment, "1");
                } else {
                    Toast.makeText(CancelActivity.this, getResources().getString(R.string.alert_tui_badmailformat),Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirm() {
        VeldenixApplication.trackEvent("MesVoyages", "Billet_ValiderAnnulation", null);
        // Before the order has arrived there is no dialog, so a tap only records the event.
        if (exchangeDialog != null) {
            exchangeDialog.show();
        }
    }

    @OnClick(R.id.button_return)
    public void onClickReturn() {
        VeldenixApplication.trackEvent("MesVoyages", "Billet_AnnulationAbandon", null);
        router.navigateToNewActivity(this, "accueil", null);
    }

    @Override
    public void success() {
        loaderDialog.dismiss();
        router.navigateToNewActivity(this, "cancelsuccess", null);
        // Closes this screen once the confirmation screen has been opened.
        finish();
    }

    @Override
    public void error(String msg) {
        // error can arrive from the segment store before initUi has created the loader.
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateOrder(Order order, Segment segment) {
        // The segment argument is not stored; initUi uses the field set in initData.
        this.order = order;
        initUi();
    }
}
