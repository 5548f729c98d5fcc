/*
 * Wraps InformationApi's four station and train queries so each returns a Single of Result. Every
 * public method takes the language first, then puts its arguments in the API's order, where the
 * station code or train number comes first. One API instance is built lazily inside a lazily
 * created singleton. Each chain recovers request errors with handleFailure, converts the Response
 * with handleResponse and subscribes on the io scheduler. Two methods pass false to handleResponse
 * and two use the one-argument form.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.InformationApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationServiceResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationTrainBoardResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.TrainDisruptionResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.TrainWharfResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class InformationCaller extends Caller<InformationApi> {

    /**
     * The one shared caller, set by the first getInstance call.
     */
    private static InformationCaller instance;

    /**
     * Creates the instance only when none exists; every later call returns the same object.
     */
    public static InformationCaller getInstance() {
        if (instance == null) {
            instance = new InformationCaller();
        }
        return instance;
    }

    private InformationCaller() {
    }

    /**
     * Built on first use from InformationApi.Factory.create(), which takes no timeout argument
     * here.
     */
    private InformationApi api;

    @Override
    public InformationApi getApi() {
        if (api == null) {
            api = InformationApi.Factory.create();
        }
        return api;
    }

    /**
     * This method takes language first, but InformationApi takes stationCode first. Swapping them
     * in the call below would send the code as the language.
     */
    public Single<Result<StationServiceResponse>> getStationServices(String language, String stationCode) {
        // For example, getStationServices("fr", "ABC") sends getStationServices("ABC", "fr"). Both
        // are Strings, so a swap would still compile.
        return getApi().getStationServices(stationCode, language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<StationServiceResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<StationServiceResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<StationServiceResponse>, Single<Result<StationServiceResponse>>>() {
                    @Override
                    public Single<Result<StationServiceResponse>> apply(@NonNull Response<StationServiceResponse> response) throws Exception {
                        // Like the board call below, this uses handleResponse with false; the two
                        // train calls use the one-argument overload.
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The parameters are reordered for the API: stationCode comes first, then language, date and
     * type.
     */
    public Single<Result<StationTrainBoardResponse>> getStationTrainBoard(String language, String stationCode, String date, String type) {
        // Only stationCode and language trade places, and date and type keep their positions. So
        // ("fr", "ABC", d, t) reaches the API as ("ABC", "fr", d, t).
        return getApi().getStationTrainBoard(stationCode, language, date, type)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<StationTrainBoardResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<StationTrainBoardResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<StationTrainBoardResponse>, Single<Result<StationTrainBoardResponse>>>() {
                    @Override
                    public Single<Result<StationTrainBoardResponse>> apply(@NonNull Response<StationTrainBoardResponse> response) throws Exception {
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * InformationApi takes trainNumber before language. The stationCode, destinationStationCode and
     * date arguments keep their order.
     */
    public Single<Result<TrainDisruptionResponse>> getTrainDisruption(String language, String trainNumber, String stationCode, String destinationStationCode, String date) {
        // Only the first two arguments trade places: ("fr", "1234", s, dest, d) reaches the API as
        // ("1234", "fr", s, dest, d).
        return getApi().getTrainDisruption(trainNumber, language, stationCode, destinationStationCode, date)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<TrainDisruptionResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<TrainDisruptionResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<TrainDisruptionResponse>, Single<Result<TrainDisruptionResponse>>>() {
                    @Override
                    public Single<Result<TrainDisruptionResponse>> apply(@NonNull Response<TrainDisruptionResponse> response) throws Exception {
                        // Uses the one-argument handleResponse, unlike the two station calls
                        // above.
                        return ResponseUtils.handleResponse(response);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * InformationApi takes trainNumber first, then language and stationCode.
     */
    public Single<Result<TrainWharfResponse>> getTrainWharf(String language, String trainNumber, String stationCode) {
        // ("fr", "1234", s) reaches the API as ("1234", "fr", s). All three are Strings, so the
        // compiler would not catch a wrong order.
        return getApi().getTrainWharf(trainNumber, language, stationCode)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<TrainWharfResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<TrainWharfResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<TrainWharfResponse>, Single<Result<TrainWharfResponse>>>() {
                    @Override
                    public Single<Result<TrainWharfResponse>> apply(@NonNull Response<TrainWharfResponse> response) throws Exception {
                        // One-argument handleResponse, as in getTrainDisruption.
                        return ResponseUtils.handleResponse(response);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
