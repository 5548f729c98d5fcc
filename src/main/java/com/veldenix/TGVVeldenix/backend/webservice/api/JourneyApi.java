/*
 * Retrofit endpoint for searching journeys between two stations from a departure date. The request
 * resolves under the REST base URL plus "/". Results come back as a Single of the raw Response,
 * typed as a journey search list.
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JourneyApi {

    /**
     * All four values are query parameters, e.g.
     * journeys?_lang=...&departureStationCode=...&arrivalStationCode=...&departureDate=... Null
     * values are omitted, and the date string is sent exactly as passed.
     */
    @GET("journeys")
    Single<Response<ListJourneySearchResponse>> getJourneys(@Query("_lang") String language,
                                                            @Query("departureStationCode") String departureStationCode,
                                                            @Query("arrivalStationCode") String arrivalStationCode,
                                                            @Query("departureDate") String departureDate);


    /**
     * Builds a new client per call, with a 30 s minimum timeout.
     */
    class Factory {
        public static JourneyApi create() {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl());
            return retrofit.create(JourneyApi.class);
        }

        public static JourneyApi create(long timeout) {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl(), timeout);
            return retrofit.create(JourneyApi.class);
        }

    }
}
