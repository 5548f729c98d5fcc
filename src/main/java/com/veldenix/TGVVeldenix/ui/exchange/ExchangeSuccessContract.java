/*
 * Defines the contract between the exchange result screen and its presenter. The view receives the
 * outcomes of a finalize or cancel request, and the presenter exposes the requests that the screen
 * or a payment flow can make.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface ExchangeSuccessContract {

    interface View extends BaseView {

        void error(String error);

        /**
         * Unlike the String variant, this carries the cart, whose payment status decides the text
         * shown.
         */
        void error(OrderExchangeCartResponse cart);

        void validate(OrderExchangeCartResponse cart);

        void onExchangeCancelSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void finalize(String pao, String orderId, String exchangeId);

        /**
         * The three-argument form in the implementation passes reset as false.
         */
        void finalize(String pao, String orderId, String exchangeId, boolean reset);

        void cancelBook(String pao, String orderId, String exchangeId);

        void createPayment(String pao, String orderId, String exchangeId);

    }
}
