/*
 * Runs the loyalty-account import as two chained requests. authenticate hands the credentials to
 * the loyalty interactor, with this presenter as listener. When that interactor reports the
 * account's order ids, onRetrievedOrdersIds asks the order interactor for those orders, again
 * listening itself. A successful fetch tells the view the travels were imported. Errors from
 * either interactor reach the view as a message, and a successful disconnect is passed on the same
 * way.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;
import com.veldenix.TGVVeldenix.ui.interactor.LoyaltyInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.LoyaltyInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.List;

public class ImportMyTravelLoyaltyPresenter implements ImportMyTravelLoyaltyContract.Presenter,
        LoyaltyInteractor.OnRetrievedLoyaltyListener, OrderInteractor.OnRetrievedMultipleOrderListener{

    private ImportMyTravelLoyaltyContract.View view;
    private LoyaltyInteractor loyaltyInteractor;
    private OrderInteractor orderInteractor;

    public ImportMyTravelLoyaltyPresenter(ImportMyTravelLoyaltyContract.View view) {
        this.view = view;
        this.loyaltyInteractor = new LoyaltyInteractorImpl();
        this.orderInteractor = new OrderInteractorImpl();
    }

    public void initialize() {

    }

    @Override
    public void authenticate(String login, String password, String pushToken) {
        loyaltyInteractor.authenticate(login, password, null,0, this);
    }

    @Override
    public void disconnect() {
        loyaltyInteractor.disconnect(this);
    }

    @Override
    public void onSuccess(List<Order> orders, Segment currentSegment, int resultCode) {
        view.successImportTravels();
    }

    @Override
    public void onAuthSuccess(String token, int state) {

    }

    @Override
    public void onDisconnectSuccess() {
        view.disconnectSuccess();
    }

    @Override
    public void onSuccessMigration() {

    }

    /**
     * Both onError overloads and onMultipleOrderError end in the same view call, so the view
     * cannot tell which step failed.
     */
    @Override
    public void onError(String message, int state) {
        view.onError(message);
    }

    @Override
    public void onError(String error) {
        view.onError(error);
    }

    @Override
    public void onRetrievedOrdersIds(List<ROrderId> oIds, int state) {
        // Second step of the import: the received ids are passed straight on, and the result comes
        // back through onSuccess or onMultipleOrderError.
        orderInteractor.getOrders(oIds, null, 0, this);
    }

    @Override
    public void onMultipleOrderError(String error, int resultCode) {
        view.onError(error);
    }
}
