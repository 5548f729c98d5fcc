/*
 * Connects the exchange result screen to the exchange and order interactors. Each request passes
 * this object as the listener, and the callbacks pass results back to the view: a successful
 * finalize also asks for the order to be reloaded, failures go to one of the two error methods,
 * and a cancellation goes to onExchangeCancelSuccess. onSuccessBook, onGetPaymentUrl and
 * onGetProposals have empty bodies here.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExchangeSuccessPresenter implements ExchangeSuccessContract.Presenter, ExchangeInteractor.OnExchangeListener {

    ExchangeSuccessContract.View view;
    ExchangeInteractorImpl exchangeInteractor;
    OrderInteractor orderInteractor;

    public ExchangeSuccessPresenter(ExchangeSuccessContract.View view) {
        this.view = view;
        this.exchangeInteractor = new ExchangeInteractorImpl();
        this.orderInteractor = new OrderInteractorImpl();
    }

    @Override
    public void finalize(String pao, String orderId, String exchangeId) {
        finalize(pao, orderId, exchangeId, false);
    }

    @Override
    public void finalize(String pao, String orderId, String exchangeId, boolean reset) {
        // Results arrive through onSuccessFinalize or one of the onError callbacks.
        exchangeInteractor.getExchange(pao, orderId, exchangeId, reset, this);
    }

    @Override
    public void cancelBook(String pao, String orderId, String exchangeId) {
        exchangeInteractor.deleteExchange(pao, orderId, exchangeId, this);
    }

    @Override
    public void createPayment(String pao, String orderId, String exchangeId) {
        OrderExchangePaymentBody body = new OrderExchangePaymentBody();
        // The payment request carries a callback URL using the app's own URL scheme.
        body.callbackUrl = "veldenix://exchange-finalize";
        exchangeInteractor.createExchangePayment(pao, orderId, exchangeId, body, this);
    }

    @Override
    public void onSuccessBook(OrderExchangeBookResponse booking) {

    }

    @Override
    public void onSuccessFinalize(OrderExchangeCartResponse cart, String orderId) {
        // The single order id is wrapped in the list form that getOrders takes. The call passes a
        // null listener, so validate runs without waiting for it.
        List<ROrderId> orderIds = new ArrayList<>();
        ROrderId rOrderId = new ROrderId();
        rOrderId.id = orderId;
        orderIds.add(rOrderId);
        orderInteractor.getOrders(orderIds, null, 0,null);

        view.validate(cart);
    }

    @Override
    public void onError(String error) {
        view.error(error);
    }

    @Override
    public void onCancelExchangeSuccess() {
        view.onExchangeCancelSuccess();
    }

    @Override
    public void onError(OrderExchangeCartResponse cart) {
        view.error(cart);
    }

    @Override
    public void onGetPaymentUrl(String url) {

    }

    @Override
    public void onGetProposals(OrderExchangeProposalsResponse data, Date selectedDate) {

    }
}
