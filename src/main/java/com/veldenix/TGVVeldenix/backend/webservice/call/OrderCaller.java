/*
 * Wraps the order and exchange endpoints behind one shared object. Each public method maps its
 * arguments onto an OrderApi call and converts the Retrofit Response into a Result. Every chain
 * runs in the same order: handleFailure replaces a failed request with its own source, flatMap
 * passes the Response to a ResponseUtils handler, and subscribeOn runs the subscription on the io
 * scheduler. The methods differ in the handler they pick: some call handleResponse with one
 * argument, some pass false as a second argument, and updateExchange uses handleVoidResponse. Many
 * methods pass their String arguments to the API in an order different from their own parameter
 * list.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.OrderApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrder;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderCancelBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderCancelResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeUpdateBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderTicketResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class OrderCaller extends Caller<OrderApi> {

    private static OrderCaller instance;
    private OrderApi api;

    /**
     * Lazily creates the one instance on the first call and returns it on every call after. The
     * private constructor leaves this method as the only entry point.
     */
    public static OrderCaller getInstance() {
        if (instance == null) {
            instance = new OrderCaller();
        }

        return instance;
    }

    private OrderCaller() {
    }

    @Override
    public OrderApi getApi() {
        // Created once through OrderApi.Factory and kept in the field, so every method below
        // shares one interface object.
        if (api == null) {
            api = OrderApi.Factory.create();
        }

        return api;
    }

    /**
     * Looks up an order by booking reference and passenger last name. The request is sent with
     * language, pnr and lastName, in that order.
     */
    public Single<Result<ROrder>> getOrderByPassenger(final String language, String userId, String pnr, String lastName) {
        return getApi().getOrderByPassenger(language, pnr, lastName)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ROrder>>>() {
                    @Override
                    public SingleSource<? extends Response<ROrder>> apply(@NonNull Throwable throwable) throws Exception {
                        // Turns a failed request into whatever source handleFailure returns.
                        // Because this step comes before flatMap, the next step receives a
                        // Response instead of the original error.
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ROrder>, Single<Result<ROrder>>>() {
                    @Override
                    public Single<Result<ROrder>> apply(@NonNull Response<ROrder> result) throws Exception {
                        // Uses the one-argument handleResponse, unlike getOrderById, which passes
                        // false for the same ROrder response type.
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<ROrder>> getOrderByTrain(String language, String userId, String pnr, String date, String trainNumber) {
        // All five arguments are forwarded in this method's own order. The positions here must
        // match the OrderApi declaration, since swapping any two Strings still compiles.
        return getApi().getOrderByTrain(language, userId, pnr, date, trainNumber)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ROrder>>>() {
                    @Override
                    public SingleSource<? extends Response<ROrder>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ROrder>, Single<Result<ROrder>>>() {
                    @Override
                    public Single<Result<ROrder>> apply(@NonNull Response<ROrder> result) throws Exception {
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<ROrder>> getOrderById(String language, String orderId, String userId) {
        // orderId goes first and language second, the reverse of this method's parameter order.
        return getApi().getOrderById(orderId, language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ROrder>>>() {
                    @Override
                    public SingleSource<? extends Response<ROrder>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ROrder>, Single<Result<ROrder>>>() {
                    @Override
                    public Single<Result<ROrder>> apply(@NonNull Response<ROrder> result) throws Exception {
                        // Passes false, so the order-by-id lookup goes through a different
                        // handleResponse overload than the pnr-based lookups above.
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<OrderCancelResponse>> cancelOrder(String language, String orderId, OrderCancelBody body) {
        // orderId comes before language in the API call, followed by the cancellation body
        // unchanged.
        return getApi().postCancel(orderId, language, body)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<OrderCancelResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<OrderCancelResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<OrderCancelResponse>, Single<Result<OrderCancelResponse>>>() {
                    @Override
                    public Single<Result<OrderCancelResponse>> apply(@NonNull Response<OrderCancelResponse> result) throws Exception {
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    /**
     * Books an exchange proposal. The paoCity value is forwarded as the first API argument.
     */
    public Single<Result<OrderExchangeBookResponse>> bookExchangeProposal(String paoCity, String language, String orderId, OrderExchangeBookBody body) {
        // Argument order is the API's: paoCity, orderId, language, body. All are Strings, so a
        // swapped pair still compiles and sends wrong values.
        return getApi().postExchangeBook(paoCity, orderId, language, body)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<OrderExchangeBookResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<OrderExchangeBookResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<OrderExchangeBookResponse>, Single<Result<OrderExchangeBookResponse>>>() {
                    @Override
                    public Single<Result<OrderExchangeBookResponse>> apply(@NonNull Response<OrderExchangeBookResponse> result) throws Exception {
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<OrderExchangeProposalsResponse>> getExchangeProposals(String language, String orderId, String segmentRank, String exchangeDate) {
        // orderId and language are swapped relative to the parameter list, while segmentRank and
        // exchangeDate keep their places at the end.
        return getApi().getExchangeProposals(orderId, language, segmentRank, exchangeDate)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<OrderExchangeProposalsResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<OrderExchangeProposalsResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<OrderExchangeProposalsResponse>, Single<Result<OrderExchangeProposalsResponse>>>() {
                    @Override
                    public Single<Result<OrderExchangeProposalsResponse>> apply(@NonNull Response<OrderExchangeProposalsResponse> result) throws Exception {
                        // One-argument handler, as with the booking step. Only the read-style
                        // calls in this class pass false.
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<BasicResponse>> cancelExchange(String paoCity, String language, String orderId, String exchangeId) {
        // Passed in the API's order: paoCity, orderId, exchangeId, language. This differs from this
        // method's parameter order.
        return getApi().deleteExchange(paoCity, orderId, exchangeId, language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<BasicResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<BasicResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<BasicResponse>, Single<Result<BasicResponse>>>() {
                    @Override
                    public Single<Result<BasicResponse>> apply(@NonNull Response<BasicResponse> result) throws Exception {
                        // The false flag matches getOrderById, getExchange and printTicket. These
                        // are the methods in this class that use the two-argument overload.
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    /**
     * The name parameter is sent last, after exchangeId and orderId, although it comes first in
     * this signature.
     */
    public Single<Result<OrderExchangeCartResponse>> getExchange(String name, String exchangeId, String orderId) {
        return getApi().getExchange(exchangeId, orderId, name)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<OrderExchangeCartResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<OrderExchangeCartResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<OrderExchangeCartResponse>, Single<Result<OrderExchangeCartResponse>>>() {
                    @Override
                    public Single<Result<OrderExchangeCartResponse>> apply(@NonNull Response<OrderExchangeCartResponse> result) throws Exception {
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<Void>> updateExchange(String exchangeId, String commercialOrderCode, String customizedAxis, OrderExchangeUpdateBody body) {
        // The API takes commercialOrderCode and customizedAxis first and exchangeId third, with
        // the body last. This method, by contrast, takes exchangeId first.
        return getApi().putExchange(commercialOrderCode, customizedAxis, exchangeId, body)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<Void>>>() {
                    @Override
                    public SingleSource<? extends Response<Void>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<Void>, Single<Result<Void>>>() {
                    @Override
                    public Single<Result<Void>> apply(@NonNull Response<Void> result) throws Exception {
                        // Response<Void> carries no body value, so the Void-specific handler
                        // builds the Result in place of handleResponse.
                        return ResponseUtils.handleVoidResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<ROrder>> finalizeExchange(String id, String commercialOrderCode, String customizedAxis, String exchangeId) {
        // Sent as id, customizedAxis, exchangeId, commercialOrderCode. Compared with the parameter
        // list, commercialOrderCode moves from second to last and exchangeId moves up one place.
        return getApi().postExchangeFinalize(id, customizedAxis, exchangeId, commercialOrderCode)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ROrder>>>() {
                    @Override
                    public SingleSource<? extends Response<ROrder>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ROrder>, Single<Result<ROrder>>>() {
                    @Override
                    public Single<Result<ROrder>> apply(@NonNull Response<ROrder> result) throws Exception {
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<OrderExchangePaymentResponse>> createExchangePayment(String id, String commercialOrderCode, String customizedAxis, OrderExchangePaymentBody body) {
        // commercialOrderCode and customizedAxis go before id, and the payment body stays last.
        return getApi().postExchangePayment(commercialOrderCode, customizedAxis, id, body)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<OrderExchangePaymentResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<OrderExchangePaymentResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<OrderExchangePaymentResponse>, Single<Result<OrderExchangePaymentResponse>>>() {
                    @Override
                    public Single<Result<OrderExchangePaymentResponse>> apply(@NonNull Response<OrderExchangePaymentResponse> result) throws Exception {
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<OrderTicketResponse>> printTicket(String language, String orderId, String tcn, String supportKind) {
        // Passed as orderId, tcn, language, supportKind. Every String here can be swapped without a
        // compile error.
        return getApi().getTicket(orderId, tcn, language, supportKind)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<OrderTicketResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<OrderTicketResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<OrderTicketResponse>, Single<Result<OrderTicketResponse>>>() {
                    @Override
                    public Single<Result<OrderTicketResponse>> apply(@NonNull Response<OrderTicketResponse> result) throws Exception {
                        // Ticket retrieval uses the false overload, like the other order reads
                        // that return a document rather than change state.
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }
}
