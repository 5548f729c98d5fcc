/*
 * Passes a view's exchange requests (booking a proposal, loading the order for a segment,
 * searching proposals for a date) to an exchange interactor and an order interactor, and relays
 * their asynchronous answers back to the view. Each request hands this presenter in as the
 * listener, so results come back through the callback methods rather than as return values. Only
 * the minimum and maximum dates are answered synchronously. Booking success, proposals, the loaded
 * order and string errors reach the view; the finalize, payment, cancel and cart-error callbacks
 * do nothing here.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.Date;

public class ExchangeResultPresenter implements
        ExchangeResultContract.Presenter,
        ExchangeInteractor.OnExchangeListener,
        OrderInteractor.OnRetrievedOrderListener {

    ExchangeResultContract.View view;
    ExchangeInteractor exchangeInteractor;
    OrderInteractor orderInteractor;

    /**
     * Each presenter builds its own pair of interactors, so the view only has to supply itself.
     */
    public ExchangeResultPresenter(ExchangeResultContract.View view) {
        this.view = view;

        exchangeInteractor = new ExchangeInteractorImpl();
        orderInteractor = new OrderInteractorImpl();
    }

    @Override
    public void bookExchange(String paoCity, String orderId, String proposalId) {
        exchangeInteractor.bookExchange(paoCity, orderId, proposalId, this);
    }

    @Override
    public void getOrder(Segment segment) {
        orderInteractor.getOrder(segment, this);
    }

    @Override
    public void getProposals(Order order, Segment segment, Date date) {
        // The listener callback carries a Date next to the response, and the view receives both
        // together with the proposals.
        exchangeInteractor.getProposals(order, segment, date, this);
    }

    @Override
    public Date getMinDate(Order order, Segment segment) {
        // Answered directly by the order interactor, with no callback involved.
        return orderInteractor.getMinDate(order, segment);
    }

    @Override
    public Date getMaxDate(Order order, Segment segment) {
        return orderInteractor.getMaxDate(order, segment);
    }

    /***
     * ExchangeInteractor.OnExchangeListener
     **/

    @Override
    public void onSuccessBook(OrderExchangeBookResponse response) {
        this.view.validate(response);
    }

    @Override
    public void onError(String error) {
        this.view.error(error);
    }

    @Override
    public void onGetProposals(OrderExchangeProposalsResponse response, Date date) {
        view.updateProposals(response, date);
    }

    /***
     * OrderInteractor.OnRetrievedOrderListener
     **/

    @Override
    public void onSuccess(Order order, Segment segment) {
        view.updateOrder(order, segment);
    }

    @Override
    public void onSuccessFinalize(OrderExchangeCartResponse response, String id) {
        // Nothing
    }

    @Override
    public void onError(OrderExchangeCartResponse response) {
        // Nothing
    }

    @Override
    public void onGetPaymentUrl(String paymentUrl) {
        // Nothing
    }

    @Override
    public void onCancelExchangeSuccess() {
        // Nothing
    }
}
