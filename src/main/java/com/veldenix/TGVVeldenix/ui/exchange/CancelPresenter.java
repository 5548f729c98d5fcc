/*
 * Passes the cancel screen's requests on to two interactors and hands their callbacks back to the
 * view unchanged. The presenter registers itself as the listener for both interactors.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ExchangeInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

public class CancelPresenter
        implements CancelContract.Presenter,
        ExchangeInteractor.OnCancelListener,
        OrderInteractor.OnRetrievedOrderListener {

    CancelContract.View view;
    ExchangeInteractor cancelInteractor;
    OrderInteractor orderInteractor;

    public CancelPresenter(CancelContract.View view) {
        this.view = view;
        cancelInteractor = new ExchangeInteractorImpl();
        orderInteractor = new OrderInteractorImpl();
    }

    @Override
    public void confirm(String orderId, String mail, Segment segment, String userId) {
        // The result returns through onSuccess() or onError, and the view then hides its loader.
        cancelInteractor.confirmCancel(orderId, mail, segment, userId, this);
    }

    @Override
    public void getOrder(Segment data) {
        orderInteractor.getOrder(data, this);
    }

    /**
     * This no-argument onSuccess ends a cancellation; the two-argument one below delivers a
     * retrieved order.
     */
    @Override
    public void onSuccess() {
        view.success();
    }

    @Override
    public void onError(String msg) {
        view.error(msg);
    }

    @Override
    public void onSuccess(Order order, Segment segment) {
        // Leads the view to store the order and build its screen.
        view.updateOrder(order, segment);
    }
}
