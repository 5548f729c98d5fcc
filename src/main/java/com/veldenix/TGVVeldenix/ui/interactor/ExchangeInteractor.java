/*
 * Declares the steps of exchanging a segment of an order: fetching proposals for a date, booking
 * one, updating, confirming, finalizing, reading the exchange back and cancelling it. It also
 * declares cancelling a single segment outright. The exchange calls report through the shared
 * OnExchangeListener, and segment cancellation reports through the smaller OnCancelListener.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeUpdateBody;

import java.util.Date;

public interface ExchangeInteractor {

    void getProposals(Order order, Segment segment, Date date, OnExchangeListener listener);
    void deleteExchange(String paoCity, String orderId, String exchangeId, OnExchangeListener listener);
    void bookExchange(String paoCity, String orderId, String proposalId, OnExchangeListener listener);
    /**
     * price decides what follows a successful update: a payment when it is positive, a direct
     * finalization otherwise.
     */
    void updateExchange(String orderId, String exchangeId, OrderExchangeUpdateBody body, String paoCity, float price, OnExchangeListener listener);
    void finalizeExchange(String paoCity, String orderId, String exchangeId, OnExchangeListener listener);
    /**
     * The orderCart given here is handed back unchanged in onSuccessFinalize together with the
     * order id.
     */
    void finalizeExchange(String paoCity, String orderId, String exchangeId, OrderExchangeCartResponse orderCart, OnExchangeListener listener);
    void getExchange(String paoCity, String orderId, String exchangeId, OnExchangeListener listener);
    /**
     * isFree chooses whether the exchange is finalized no matter its payment status, or only when
     * the payment succeeded.
     */
    void getExchange(String paoCity, String orderId, String paymentId, boolean isFree, OnExchangeListener listener);
    void cancelExchange(String paoCity, String orderId, String exchangeId, OnExchangeListener listener);
    void createExchangePayment(String paoCity, String orderId, String exchangeId, OrderExchangePaymentBody body, OnExchangeListener listener);
    /**
     * Chooses between payment and immediate finalization by the sign of price.
     */
    void confirm(String paoCity, String orderId, String exchangeId, float price, OnExchangeListener listener);
    void confirmCancel(String orderId, String email, Segment segment, String userId, OnCancelListener listener);

    /**
     * One listener serves every exchange call, and each call ends in the one of these methods that
     * matches its step or in an onError.
     */
    public interface OnExchangeListener{
        void onGetProposals(OrderExchangeProposalsResponse response, Date departureDate);
        void onSuccessFinalize(OrderExchangeCartResponse orderCart, String orderId);
        void onError(String msgError);
        /**
         * Carries the whole cart response when a paid exchange is read back with a payment status
         * other than success, so the caller can inspect that status.
         */
        void onError(OrderExchangeCartResponse response);
        void onGetPaymentUrl(String paymentUrl);
        void onSuccessBook(OrderExchangeBookResponse response);
        void onCancelExchangeSuccess();
    }
    /**
     * Used only by confirmCancel, which cancels a segment instead of exchanging it.
     */
    public interface OnCancelListener{
        void onSuccess();
        void onError(String msgError);
    }

}
