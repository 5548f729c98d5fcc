/*
 * Fetches the station list through one shared caller object. getStations sends the language to
 * StationApi and routes failures through ResponseUtils.handleFailure. It then converts the
 * Response with handleResponse and false, and runs the subscription on the io scheduler.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.StationApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.station.ListStationResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class StationCaller extends Caller<StationApi> {

    private static StationCaller instance;
    private StationApi api;

    /**
     * The instance is created lazily on the first call and returned by every later call.
     */
    public static StationCaller getInstance() {
        if (instance == null) {
            instance = new StationCaller();
        }

        return instance;
    }

    private StationCaller() {
    }

    @Override
    public StationApi getApi() {
        if (api == null) {
            // Created once via StationApi.Factory, then reused for every request.
            api = StationApi.Factory.create();
        }

        return api;
    }

    public Single<Result<ListStationResponse>> getStations(String language) {
        return getApi().getStations(language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ListStationResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ListStationResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ListStationResponse>, Single<Result<ListStationResponse>>>() {
                    @Override
                    public Single<Result<ListStationResponse>> apply(@NonNull Response<ListStationResponse> result) throws Exception {
                        // The false flag selects the same two-argument handler overload used by
                        // the loyalty calls.
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

}
