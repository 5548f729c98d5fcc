/*
 * Groups the passenger ticket view, which can show a QR code either as a string or as a Bitmap,
 * with a presenter that requests the code.
 */
package com.veldenix.TGVVeldenix.ui.myticket.presenter;

import android.graphics.Bitmap;

import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public class PassengerTicketContract {

    public interface View extends BaseView {

        void updateQR(String qrCode);

        /**
         * An overload of updateQR, so the presenter can pass on whichever form the interactor
         * returns.
         */
        void updateQR(Bitmap bitmap);

    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Parameters follow the interactor's order.
         */
        void getQR(String orderId, String tcn, String supportKind, String passengerName, boolean isCheck);

    }

}
