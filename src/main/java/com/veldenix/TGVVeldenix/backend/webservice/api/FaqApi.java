/*
 * Retrofit endpoint for the FAQ question list, served from the editorial base.
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.faq.ListQuestionResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FaqApi {

    /**
     * Resolves to base + "/fr/veldenix-ws/faq". The language travels separately as the _lang query
     * parameter.
     */
    @GET("veldenix-ws/faq")
    Single<Response<ListQuestionResponse>> getQuestions(@Query("_lang") String language);

    class Factory {

        public static FaqApi create() {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal());
            return retrofit.create(FaqApi.class);
        }

        public static FaqApi create(long timeout) {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal(), timeout);
            return retrofit.create(FaqApi.class);
        }
    }
}
