/*
 * Handles the exchange summary screen's requests: it loads the order for a segment, confirms the
 * exchange with the user's email, and cancels it. Each request goes through an interactor that
 * calls back into this presenter. Outcomes are forwarded to the view: a loaded order, string
 * errors, a finalized cart, a payment URL or a completed cancellation. Booking, proposal and
 * cart-error callbacks are ignored on this screen.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeUpdateBody;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExchangeResumePresenter implements
        ExchangeResumeContract.Presenter,
        ExchangeInteractor.OnExchangeListener,
        OrderInteractor.OnRetrievedOrderListener {

    ExchangeResumeContract.View view;
    ExchangeInteractorImpl exchangeInteractor;
    OrderInteractor orderInteractor;

    public ExchangeResumePresenter(ExchangeResumeContract.View view) {
        this.view = view;

        exchangeInteractor = new ExchangeInteractorImpl();
        orderInteractor = new OrderInteractorImpl();
    }

    @Override
    public void confirm(String pdc, String orderId, String patternId, float price, String email) {
        // The body carries only the email; the order id, patternId, pdc and price are passed to
        // updateExchange as separate arguments.
        OrderExchangeUpdateBody data = new OrderExchangeUpdateBody();
        data.email = email;

        this.exchangeInteractor.updateExchange(orderId, patternId, data, pdc, price, this);
    }

    @Override
    public void getOrder(Segment segment) {
        orderInteractor.getOrder(segment, this);
    }

    @Override
    public void cancelBook(String paoCity, String orderId, String exchangeId) {
        exchangeInteractor.deleteExchange(paoCity, orderId, exchangeId, this);
    }

    @Override
    public void onSuccess(Order order, Segment segment) {
        // The view stores the order and only then builds its UI.
        view.updateOrder(order, segment);
    }

    @Override
    public void onError(String error) {
        // The view hides its loader and shows the text as a toast.
        this.view.error(error);
    }

    @Override
    public void onSuccessBook(OrderExchangeBookResponse response) {
        // Nothing
    }

    @Override
    public void onError(OrderExchangeCartResponse response) {
        // Nothing
    }

    @Override
    public void onGetProposals(OrderExchangeProposalsResponse response, Date date) {
        // Nothing
    }

    @Override
    public void onSuccessFinalize(OrderExchangeCartResponse response, String id) {
        // The finalized order id is wrapped in a one-element ROrderId list for getOrders.
        // getOrders is given no listener, and validate is called right away without waiting for
        // it.
        List<ROrderId> idList = new ArrayList<>();
        ROrderId rOrderId = new ROrderId();
        rOrderId.id = id;
        idList.add(rOrderId);

        // Fetch the exchanged order
        orderInteractor.getOrders(idList, null, 0, null);

        // notify the ui that the order has been updated
        this.view.validate(response);
    }

    @Override
    public void onGetPaymentUrl(String paymentUrl) {
        // Open payment form activity
        this.view.openPaymentActivity(paymentUrl);
    }

    @Override
    public void onCancelExchangeSuccess() {
        // The view hides the loader shown for the cancel and closes the screen.
        view.onExchangeCancelSuccess();
    }
}
