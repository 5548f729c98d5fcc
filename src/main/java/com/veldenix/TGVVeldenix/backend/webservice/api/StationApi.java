/*
 * Declares the single Retrofit call that fetches the station list, plus a Factory that builds it
 * on ApiFactory's editorial base URL instead of the REST base URL that the order and user
 * interfaces use.
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.station.ListStationResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StationApi {

    /**
     * The language is a path segment, not a _lang query parameter: "fr" gives
     * fr/veldenix-ws/stations.
     */
    @GET("{language}/veldenix-ws/stations")
    Single<Response<ListStationResponse>> getStations(@Path("language") String language);

    class Factory {

        public static StationApi create() {
            return ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal()).create(StationApi.class);
        }

        public static StationApi create(long millisecondTimeOut) {
            // Same as create(), but passes a client timeout in milliseconds to buildRetrofit.
            return ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal(), millisecondTimeOut).create(StationApi.class);
        }
    }

}
