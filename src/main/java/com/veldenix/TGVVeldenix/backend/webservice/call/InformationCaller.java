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

/**
 * Singleton wrapping InformationApi for station and train information.
 */
public class InformationCaller extends Caller<InformationApi> {

    private static InformationCaller instance;

    public static InformationCaller getInstance() {
        if (instance == null) {
            instance = new InformationCaller();
        }
        return instance;
    }

    private InformationCaller() {
    }

    private InformationApi api;

    @Override
    public InformationApi getApi() {
        if (api == null) {
            // Built on first use and kept.
            api = InformationApi.Factory.create();
        }
        return api;
    }

    /**
     * This method takes stationId first, but InformationApi takes language first. Swapping them in
     * the call below would send the id as the language.
     */
    public Single<Result<StationServiceResponse>> getStationServices(String stationId, String language) {
        return getApi().getStationServices(language, stationId)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<StationServiceResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<StationServiceResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<StationServiceResponse>, Single<Result<StationServiceResponse>>>() {
                    @Override
                    public Single<Result<StationServiceResponse>> apply(@NonNull Response<StationServiceResponse> response) throws Exception {
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The parameters are reordered for the API: language comes first, then stationId, type and
     * direction.
     */
    public Single<Result<StationTrainBoardResponse>> getStationTrainBoard(String stationId, String language, String type, String direction) {
        return getApi().getStationTrainBoard(language, stationId, type, direction)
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
     * InformationApi takes language before trainNumber. The type, from and to arguments keep their
     * order.
     */
    public Single<Result<TrainDisruptionResponse>> getTrainDisruption(String trainNumber, String language, String type, String from, String to) {
        return getApi().getTrainDisruption(language, trainNumber, type, from, to)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<TrainDisruptionResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<TrainDisruptionResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<TrainDisruptionResponse>, Single<Result<TrainDisruptionResponse>>>() {
                    @Override
                    public Single<Result<TrainDisruptionResponse>> apply(@NonNull Response<TrainDisruptionResponse> response) throws Exception {
                        // The two train calls use the one-argument handleResponse, unlike the two
                        // station calls, which pass false.
                        return ResponseUtils.handleResponse(response);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * InformationApi takes language first, then trainNumber and date.
     */
    public Single<Result<TrainWharfResponse>> getTrainWharf(String trainNumber, String language, String date) {
        return getApi().getTrainWharf(language, trainNumber, date)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<TrainWharfResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<TrainWharfResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<TrainWharfResponse>, Single<Result<TrainWharfResponse>>>() {
                    @Override
                    public Single<Result<TrainWharfResponse>> apply(@NonNull Response<TrainWharfResponse> response) throws Exception {
                        return ResponseUtils.handleResponse(response);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
