/*
 * Retrofit endpoint for loyalty accounts: one authentication call, then two calls that read
 * account info and orders. Paths resolve under the REST base URL plus "/".
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyAuthBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyAuthResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyInfosResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyOrdersResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoyaltyApi {

    /**
     * The body is serialized to JSON by the Gson converter, which writes Date fields in the full
     * timestamp format.
     */
    @POST("loyalty/auth")
    Single<Response<LoyaltyAuthResponse>> postAuth(@Query("_lang") String language, @Body LoyaltyAuthBody loyaltyAuthBody);

    /**
     * The Authorization value is sent exactly as given, so the caller must include any scheme
     * prefix. A null value drops the header.
     */
    @GET("loyalty/infos")
    Single<Response<LoyaltyInfosResponse>> getInfos(@Header("Authorization") String authorization, @Query("_lang") String language);

    /**
     * Takes the same Authorization handling as getInfos.
     */
    @GET("loyalty/orders")
    Single<Response<LoyaltyOrdersResponse>> getOrders(@Header("Authorization") String authorization, @Query("_lang") String language);

    /**
     * Builds a new client per call, with a 30 s minimum timeout.
     */
    class Factory {

        public static LoyaltyApi create() {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl());
            return retrofit.create(LoyaltyApi.class);
        }

        public static LoyaltyApi create(long timeout) {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl(), timeout);
            return retrofit.create(LoyaltyApi.class);
        }
    }
}
