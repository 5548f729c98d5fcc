/*
 * Drives an order exchange through OrderStore calls, and each asynchronous callback reports to one
 * OnExchangeListener. A typical flow is getProposals, then bookExchange, then updateExchange or
 * confirm. A positive price leads to createExchangePayment and onGetPaymentUrl, while a zero or
 * negative price goes straight to finalizeExchange. getExchange reads the exchange cart back and
 * finalizes when the exchange is free or its status is PAYMENT_SUCCEEDED. finalizeExchange swaps
 * the stored order for the server's, and confirmCancel separately cancels one segment and marks it
 * locally.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.JourneyStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeUpdateBody;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExchangeInteractorImpl implements ExchangeInteractor {

    /**
     * deleteExchange sends this value to onError(String) in place of the store's message whenever
     * deletion fails, so a listener can recognise that failure by this value.
     */
    public static final String CANCEL_CODE = "cancel";
    /**
     * Set as callbackUrl in the payment body that confirm builds.
     */
    public static final String CALLBACK = "veldenix://exchange-finalize";
    /**
     * Payment status values. This class compares only against PAYMENT_SUCCEEDED, in getExchange,
     * so any other status, or null, ends in onError(OrderExchangeCartResponse).
     */
    public static final String PAYMENT_SUCCEEDED = "PAYMENT_SUCCEEDED";
    public static final String PAYMENT_ERROR = "PAYMENT_ERROR";
    public static final String PAYMENT_CANCELLED = "PAYMENT_CANCELLED";
    public static final String PAYMENT_REFUSED = "PAYMENT_REFUSED";
    public static final String PAYMENT_AUTHENTICATION_FAILED = "PAYMENT_AUTHENTICATION_FAILED";
    public static final String PAYMENT_3DS_ERROR = "PAYMENT_3DS_ERROR";

    public ExchangeInteractorImpl(){
        super();
    }

    @Override
    public void confirm(String paoCity, String orderId, String exchangeId, final float price, final OnExchangeListener listener){
        // Only strictly positive prices need payment: 12.5 creates a payment and ends in
        // onGetPaymentUrl, while 0 or a negative value finalizes at once.
        if(price > 0){
            OrderExchangePaymentBody body = new OrderExchangePaymentBody();
            // The body carries only the callback URL, and its other fields keep their defaults.
            body.callbackUrl = CALLBACK;
            createExchangePayment(paoCity, orderId, exchangeId, body, listener);
        }else{
            finalizeExchange(paoCity, orderId, exchangeId, listener);
        }
    }

    @Override
    public void bookExchange(String paoCity, String orderId, String proposalId, final OnExchangeListener listener) {
        // The booking response goes straight to onSuccessBook, and this method stores nothing
        // itself.
        new OrderStore().bookExchangeProposal(paoCity, orderId, proposalId, new ObjectStore.Callback<OrderExchangeBookResponse>() {
            @Override
            public void onReceive(OrderExchangeBookResponse response, From from) {

                listener.onSuccessBook(response);
            }

            @Override
            public void onError(String msgError) {

                listener.onError(msgError);
            }
        });
    }

    @Override
    public void updateExchange(final String orderId, final String exchangeId, final OrderExchangeUpdateBody body, final String paoCity, final float price,final OnExchangeListener listener) {
        // The update has to succeed before anything is paid or finalized, because paoCity and
        // price are used only inside the success callback.
        new OrderStore().updateExchange(orderId, exchangeId, body, new ObjectStore.SimpleCallback() {
            @Override
            public void onSuccess() {
                // confirm tests price > 0 again, so this branch always takes confirm's payment
                // path, while the else finalizes directly.
                if(price > 0)
                    confirm(paoCity, orderId, exchangeId, price, listener);
                else
                    finalizeExchange(paoCity, orderId, exchangeId, listener);
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    @Override
    public void cancelExchange(String paoCity, String orderId, String exchangeId, final OnExchangeListener listener) {
        new OrderStore().cancelExchange(paoCity, orderId, exchangeId, new ObjectStore.SimpleCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    @Override
    public void finalizeExchange(String paoCity, String orderId, String exchangeId, final OnExchangeListener listener) {
        // Passes a null cart, so onSuccessFinalize receives null when finalization starts from
        // here.
        finalizeExchange(paoCity, orderId, exchangeId, null, listener);
    }

    @Override
    public void finalizeExchange(String paoCity, final String orderId, String exchangeId, final OrderExchangeCartResponse orderCart, final OnExchangeListener listener) {
        // The store's finalization returns the updated Order, which then replaces the local copy.
        new OrderStore().finalizeExchange(paoCity, orderId, exchangeId, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order object, From from) {
                // Reads the order that is stored locally under the caller's orderId and deletes
                // its journeys and their segments, each segment before the journey that holds it,
                // before the new order is saved.
                Order oldOrder = new OrderStore().findById(orderId);
                for(int i=0;i<oldOrder.getJourneys().size();i++){
                    for(int k=0;k< oldOrder.getJourneys().get(i).getSegments().size();k++)
                        new SegmentStore().remove(oldOrder.getJourneys().get(i).getSegments().get(k));
                    new JourneyStore().remove(oldOrder.getJourneys().get(i));
                }

                // addOrUpdateDeep takes a list, so the single order returned by the server is
                // wrapped in a one-element list.
                List<Order> orders = new ArrayList<>();
                orders.add(object);
                new OrderStore().addOrUpdateDeep(orders);

                // Reports the caller's orderId and the cart given at call time, which is null when
                // the call came through the four-argument overload.
                listener.onSuccessFinalize(orderCart, orderId);
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    @Override
    public void getExchange(String paoCity, String orderId, String exchangeId, final OnExchangeListener listener) {
        // Treats the exchange as free, so it is finalized whatever its payment status.
        getExchange(paoCity, orderId, exchangeId, true, listener);
    }

    @Override
    public void getExchange(final String paoCity, String orderId, String paymentId, final boolean isFree, final OnExchangeListener listener){
        new OrderStore().getExchange(orderId, paymentId, new ObjectStore.Callback<OrderExchangeCartResponse>() {
            @Override
            public void onReceive(OrderExchangeCartResponse object, From from) {
                // Finalization uses the orderId and exchangeId from the response, not the
                // arguments. A free exchange finalizes with no cart, and a paid one finalizes only
                // on PAYMENT_SUCCEEDED, passing the cart on. For example, PAYMENT_REFUSED or a
                // null status ends in onError(object).
                if(isFree)
                    finalizeExchange(paoCity, object.orderId, object.exchangeId, listener);
                else if(object.paymentStatus != null && object.paymentStatus.equals(PAYMENT_SUCCEEDED))
                    finalizeExchange(paoCity, object.orderId, object.exchangeId, object, listener);
                else
                    listener.onError(object);
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    @Override
    public void createExchangePayment(String paoCity, String orderId, String exchangeId, OrderExchangePaymentBody body, final OnExchangeListener listener) {
        new OrderStore().createExchangePayment(orderId, exchangeId, body, new ObjectStore.Callback<OrderExchangePaymentResponse>() {
            @Override
            public void onReceive(OrderExchangePaymentResponse object, From from) {
                // Only the payment URL from the response is handed on.
                listener.onGetPaymentUrl(object.paymentUrl);
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    @Override
    public void getProposals(Order order, Segment segment, final Date date, final OnExchangeListener listener) {
        // Cuts the caller's Date down to 00:00:00 in place, in the default time zone where Date's
        // deprecated setters work, and leaves milliseconds untouched. The same instance is then
        // handed to onGetProposals.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
        // The request carries the order id, the segment's rank, and the date formatted with an
        // offset pattern, and the departure station id is passed to DateUtils as well.
        new OrderStore().getExchangeProposal(order.getId(), segment.getRank(), DateUtils.dateToString(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", segment.getDepartureStationId()), new ObjectStore.Callback<OrderExchangeProposalsResponse>() {
            @Override
            public void onReceive(OrderExchangeProposalsResponse object, From from) {
                listener.onGetProposals(object, date);
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    @Override
    public void confirmCancel(String orderId, String email, final Segment segment, String userId, final OnCancelListener listener) {
        // Cancels by the segment's rank. Only after the server succeeds is the segment flagged
        // cancelled and saved locally, which happens before onSuccess so the listener sees the
        // updated store.
        new OrderStore().cancelOrder(orderId, email, segment.getRank(), userId, new ObjectStore.SimpleCallback() {
            @Override
            public void onSuccess() {
                segment.setCancel(true);
                new SegmentStore().update(segment);
                listener.onSuccess();
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }

    @Override
    public void deleteExchange(String paoCity, String orderId, String exchangeId, final OnExchangeListener listener) {
        // Uses the same store call as cancelExchange, reports success through
        // onCancelExchangeSuccess, and turns any error into CANCEL_CODE.
        new OrderStore().cancelExchange(paoCity, orderId, exchangeId, new ObjectStore.SimpleCallback() {
            @Override
            public void onSuccess() {
                listener.onCancelExchangeSuccess();
            }

            @Override
            public void onError(String msgError) {
                listener.onError(CANCEL_CODE);
            }
        });
    }


}
