/*
 * Declares the two sides of the exchange summary screen: the results the presenter delivers to its
 * view, and the requests the view makes of its presenter.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface ExchangeResumeContract {

    interface View extends BaseView {
        void validate(OrderExchangeCartResponse response);
        void error(String error);
        void openPaymentActivity(String url);
        void updateOrder(Order order, Segment segment);
        void onExchangeCancelSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getOrder(Segment segment);
        /**
         * The implementation sends only the email in the request body; price travels as a separate
         * argument.
         */
        void confirm(String pdc, String orderId, String patternId, float price, String email);
        void cancelBook( String paoCity, String orderId, String exchangeId);
    }
}
