package com.veldenix.TGVVeldenix.backend.webservice.api;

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

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {

    /**
     * Loads an order by its id
     */
    @GET("orders/{orderId}")
    Single<Response<ROrder>> getOrderById(@Path("orderId") String orderId, @Query("_lang") String language);

    /**
     * Order tickets loading by passengerName and PNR.
     *
     * @param lang language
     * @param pnr Query parameter of PNR
     * @param name Query parameter of name
     * @return response
     */
    @GET("orders")
    Single<Response<ROrder>> getOrderByPassenger(@Query("_lang") String lang, @Query("pnr") String pnr, @Query("name") String name);

    /**
     * Order of Tickets chargement using userID or the PNR and the date of
     * the train
     *
     * @param lang        Query parameter of language
     * @param userID      Query parameter of userID
     * @param pnr         Query parameter of PNR
     * @param date        Query parameter of the date of the train
     * @param trainNumber Query parameter of the train number
     * @return response
     */
    @GET("orders")
    Single<Response<ROrder>> getOrderByTrain(@Query("_lang") String lang, @Query("userID") String userID, @Query("pnr") String pnr, @Query("date") String date, @Query("trainNumber") String trainNumber);

    /**
     * Cancellation the reservation of a non-issued order or a ticket reservation in an
     * issued order or cancellation of a ticket in an issued order by TCN
     */
    @POST("orders/{orderId}/cancel")
    Single<Response<OrderCancelResponse>> postCancel(@Path("orderId") String orderId, @Query("_lang") String language, @Body OrderCancelBody body);

    /**
     * Save the change
     */
    @PUT("orders/{orderId}/exchange/{exchangeId}")
    Single<Response<Void>> putExchange(@Path("orderId") String orderId, @Path("exchangeId") String exchangeId, @Query("_lang") String language, @Body OrderExchangeUpdateBody body);

    /**
     * Get a Custom Exchange panel by Id
     */
    @GET("orders/{orderId}/exchange/{exchangeId}")
    Single<Response<OrderExchangeCartResponse>> getExchange(@Path("orderId") String orderId, @Path("exchangeId") String exchangeId, @Query("_lang") String language);

    /**
     * Delete the exchange cart
     */
    @DELETE("orders/{orderId}/exchange/{exchangeId}")
    Single<Response<BasicResponse>> deleteExchange(@Header("X-PAO-CITY") String paoCity, @Path("orderId") String orderId, @Path("exchangeId") String exchangeId, @Query("_lang") String language);

    /**
     * Exchange order creation for exchange wanted
     */
    @POST("orders/{orderId}/exchange/book")
    Single<Response<OrderExchangeBookResponse>> postExchangeBook(@Header("X-PAO-CITY") String paoCity, @Path("orderId") String orderId, @Query("_lang") String language, @Body OrderExchangeBookBody body);

    /**
     * Allows you to make payment of a specific order
     */
    @POST("orders/{orderId}/exchange/{exchangeId}/payment")
    Single<Response<OrderExchangePaymentResponse>> postExchangePayment(@Path("orderId") String orderId, @Path("exchangeId") String exchangeId, @Query("_lang") String language, @Body OrderExchangePaymentBody body);

    /**
     * Allows finalization of the exchange
     */
    @POST("orders/{orderId}/exchange/{exchangeId}/finalize")
    Single<Response<ROrder>> postExchangeFinalize(@Header("X-PAO-CITY") String paoCity, @Path("orderId") String orderId, @Path("exchangeId") String exchangeId, @Query("_lang") String language);

    /**
     * Allows displaying of proposals for the exchange
     */
    @GET("orders/{orderId}/exchange/proposals")
    Single<Response<OrderExchangeProposalsResponse>> getExchangeProposals(@Path("orderId") String orderId, @Query("_lang") String language, @Query("segmentRank") String segmentRank, @Query("exchangeDate") String exchangeDate);

    /**
     * This service allows you to retrieve a ticket
     */
    @GET("orders/{orderId}/tickets/{tcn}")
    Single<Response<OrderTicketResponse>> getTicket(@Path("orderId") String orderId, @Path("tcn") String tcn, @Query("_lang") String language, @Query("supportKind") String supportKind);

    /**
     * Builds OrderApi instances against the REST base URL.
     */
    class Factory {

        /**
         * Uses the timeout that ApiFactory applies by default.
         */
        public static OrderApi create() {
            return ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl()).create(OrderApi.class);
        }

        /**
         * The timeout is in milliseconds, so 30000 means 30 seconds. Each call builds a new
         * Retrofit instance, so callers should keep the result rather than calling this per
         * request.
         */
        public static OrderApi create(long millisecondTimeOut) {
            return ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl(), millisecondTimeOut).create(OrderApi.class);
        }
    }
}
