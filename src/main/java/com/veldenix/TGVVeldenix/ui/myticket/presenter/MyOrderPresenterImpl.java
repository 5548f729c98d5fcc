/*
 * Connects a MyTravelView to an OrderInteractorImpl. The isPast, isPastDelayedHours, isCancelled,
 * isExchangeable and isCancellable checks return the interactor's answer directly. getOrder and
 * getJustification return nothing; the presenter passes itself as the listener, and the
 * interactor's callbacks reach the view as updateOrder, openMail or showError.
 */
package com.veldenix.TGVVeldenix.ui.myticket.presenter;

import android.graphics.Bitmap;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelView;

public class MyOrderPresenterImpl implements MyOrderPresenter, OrderInteractor.OnRetrievedOrderListener, OrderInteractor.OnRetrievedQRListener {

    private MyTravelView ticketView;
    private OrderInteractor orderInteractor;

    public MyOrderPresenterImpl(MyTravelView myTravelView) {
        this.ticketView = myTravelView;
        this.orderInteractor = new OrderInteractorImpl();
    }

    @Override
    public void getOrder(Segment segment) {
        orderInteractor.getOrder(segment, this);
    }

    @Override
    public boolean isPast(Segment segment) {
        return orderInteractor.isPast(segment);
    }

    @Override
    public boolean isPastDelayedHours(Segment segment, int hours) {
        // hours is passed on unchanged, so its meaning is set by the interactor.
        return orderInteractor.isPastDelayedHours(segment, hours);
    }

    @Override
    public boolean isCancelled(Segment segment) {
        return orderInteractor.isCancelled(segment);
    }

    @Override
    public boolean isExchangeable(Order order, Segment segment) {
        return orderInteractor.isExchangeable(order, segment);
    }

    @Override
    public boolean isCancellable(Order order, Segment segment) {
        return orderInteractor.isCancellable(order, segment);
    }

    @Override
    public void getJustification(String tcn, String orderId, String passengerName, String supportKind, boolean isCheck) {
        // Reorders the arguments to match the interactor: orderId goes first and tcn second, and
        // this presenter is the QR listener.
        orderInteractor.getQR(orderId, tcn, supportKind, passengerName, this, isCheck);
    }

    /**
     * Called for the order listener; it is told apart from the QR onSuccess by its (Order,
     * Segment) parameters.
     */
    @Override
    public void onSuccess(Order order, Segment segment) {
        ticketView.updateOrder(order, segment);
    }

    @Override
    public void onSuccess(String qrCode) {
        // The QR code string requested by getJustification is handed to openMail.
        ticketView.openMail(qrCode);
    }

    @Override
    public void onSuccessBitmap(Bitmap bitmap) {

    }

    @Override
    public void onError(String message) {
        // One onError serves both listener interfaces, so failures from getOrder and from
        // getJustification both reach showError.
        ticketView.showError(message);
    }
}
