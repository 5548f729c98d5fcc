/*
 * Requests a passenger's QR code from an OrderInteractorImpl and passes the result to the view's
 * updateQR, using the String overload for onSuccess and the Bitmap overload for onSuccessBitmap.
 */
package com.veldenix.TGVVeldenix.ui.myticket.presenter;

import android.graphics.Bitmap;

import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

public class PassengerTicketPresenter implements PassengerTicketContract.Presenter, OrderInteractor.OnRetrievedQRListener {

    private PassengerTicketContract.View view;
    private OrderInteractor interactor;

    public PassengerTicketPresenter(PassengerTicketContract.View view) {
        this.view = view;
        this.interactor = new OrderInteractorImpl();
    }

    @Override
    public void getQR(String orderId, String tcn, String supportKind, String passengerName, boolean isCheck) {
        // Arguments go to the interactor in the same order they arrive, and this presenter is the
        // listener, so the result comes back to onSuccess or onSuccessBitmap below.
        interactor.getQR(orderId, tcn, supportKind, passengerName, this, isCheck);
    }

    @Override
    public void onSuccess(String qrCode) {
        view.updateQR(qrCode);
    }

    @Override
    public void onSuccessBitmap(Bitmap bitmap) {
        view.updateQR(bitmap);
    }

    @Override
    public void onError(String message) {
    }
}
