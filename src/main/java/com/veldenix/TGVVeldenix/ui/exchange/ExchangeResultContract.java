/*
 * Declares the calls between ExchangeResultActivity and its presenter: fetching the order,
 * fetching proposals for a date and booking one of them, with results returned through the view
 * methods.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.Date;

public interface ExchangeResultContract {

    interface View extends BaseView {
        void error(String msg);
        void validate(OrderExchangeBookResponse response);
        /**
         * The date is the one the proposals were requested for; the activity puts it in the list
         * header.
         */
        void updateProposals(OrderExchangeProposalsResponse response, Date date);
        void updateOrder(Order order, Segment segment);
    }

    interface Presenter extends BasePresenter<View> {
        void bookExchange(String paoCity, String orderId, String proposalId);
        void getProposals(Order order, Segment segment, Date date);
        void getOrder(Segment data);
        /**
         * Both bounds are read on every proposals update to build the date header.
         */
        Date getMaxDate(Order order, Segment segment);
        Date getMinDate(Order order, Segment segment);
    }

}
