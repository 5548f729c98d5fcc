/*
 * Retrofit endpoint for live station and train information: station services, departure boards,
 * disruptions and platforms. Paths resolve under the REST base URL plus "/". Station codes and
 * train numbers fill path segments, and the language goes in the _lang query. Date and type are
 * plain strings sent verbatim. The Gson date adapter affects only JSON bodies, so callers must
 * format these values themselves.
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationServiceResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationTrainBoardResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.TrainDisruptionResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.TrainWharfResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InformationApi {

    @GET("infos/stations/{stationCode}/services")
    Single<Response<StationServiceResponse>> getStationServices(@Path("stationCode") String stationCode, @Query("_lang") String language);

    /**
     * Example: station "ABC" yields infos/stations/ABC/trainboard?_lang=...&date=...&type=... A
     * null date or type is left out of the query.
     */
    @GET("infos/stations/{stationCode}/trainboard")
    Single<Response<StationTrainBoardResponse>> getStationTrainBoard(@Path("stationCode") String stationCode,
                                                                     @Query("_lang") String language,
                                                                     @Query("date") String date, @Query("type") String type);

    /**
     * Narrows a train's disruptions by departure station, destination station and date, each sent
     * as a query parameter.
     */
    @GET("infos/trains/{trainNumber}/disruptions")
    Single<Response<TrainDisruptionResponse>> getTrainDisruption(@Path("trainNumber") String trainNumber, @Query("_lang") String language,
                                                                 @Query("stationCode") String stationCode, @Query("destinationStationCode") String
                                                                            destinationStationCode, @Query("date") String date);

    /**
     * The platform lookup needs the train number in the path and the station code as a query.
     */
    @GET("infos/trains/{trainNumber}/wharf")
    Single<Response<TrainWharfResponse>> getTrainWharf(@Path("trainNumber") String trainNumber, @Query("_lang") String language,
                                                       @Query("stationCode") String stationCode);

    /**
     * Each create() builds a new client. Timeouts below 30000 ms are raised to 30000 by
     * ApiFactory.
     */
    class Factory {

        public static InformationApi create() {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl());
            return retrofit.create(InformationApi.class);
        }

        public static InformationApi create(long timeout) {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl(), timeout);
            return retrofit.create(InformationApi.class);
        }
    }
}
