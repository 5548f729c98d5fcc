package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.RUser;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.UserCreateBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.UserOrderResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * User endpoints. The two reads need an Authorization header value, which is sent exactly as
 * given, while postUser sends none. The path and query parameters follow the header in the
 * argument order, so positional callers must match it.
 */
public interface UserApi {

    /**
     * Loads a user by ID
     *
     * @param lang Query parameter for language
     * @return response
     */
    @GET("user/{userId}")
    Single<Response<RUser>> getUser(@Header("Authorization") String authorization, @Path("userId") String userId, @Query("_lang") String lang);

    /**
     * Loads the orders of a user.
     *
     * @param lang Query parameter for language
     * @return response
     */
    @GET("user/{userId}/orders")
    Single<Response<UserOrderResponse>> getUserOrders(@Header("Authorization") String authorization, @Path("userId") String userId, @Query("_lang") String lang);

    /**
     * Creates a user
     *
     * @param lang Query parameter for language
     * @return response
     */
    @POST("user")
    Single<Response<BasicResponse>> postUser(@Query("_lang") String lang, @Body UserCreateBody body);

    /**
     * Builds UserApi instances against the same REST base URL as OrderApi.
     */
    class Factory {

        public static UserApi create() {
            return ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl()).create(UserApi.class);
        }

        /**
         * The timeout is in milliseconds. A new Retrofit instance is built on every call.
         */
        public static UserApi create(long millisecondTimeOut) {
            return ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl(), millisecondTimeOut).create(UserApi.class);
        }
    }
}
