/*
 * Exposes JourneyApi's journey search as a Single of Result through a lazily created singleton. It
 * follows the same recover, convert and io-scheduler chain as the other callers.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.JourneyApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class JourneyCaller extends Caller<JourneyApi> {

    /**
     * Shared instance, null until getInstance first runs.
     */
    private static JourneyCaller instance;

    public static JourneyCaller getInstance() {
        if (instance == null) {
            instance = new JourneyCaller();
        }
        return instance;
    }

    private JourneyCaller() {
    }

    /**
     * Created by the first getApi call and reused for every later search.
     */
    private JourneyApi api;

    /**
     * Implements Caller's only method. The search method reads the API through here rather than
     * through the field, so the lazy build always happens first.
     */
    @Override
    public JourneyApi getApi() {
        if (api == null) {
            api = JourneyApi.Factory.create();
        }
        return api;
    }

    /**
     * Unlike the information calls, the arguments pass straight through in the API's own order:
     * language, departureStationCode, arrivalStationCode, departureDate. The date goes as the
     * string given, without reformatting.
     */
    public Single<Result<ListJourneySearchResponse>> getJourneys(String language, String departureStationCode, String arrivalStationCode, String departureDate) {
        // Nothing is sent until the returned Single is subscribed, and each subscription issues
        // its own request.
        return getApi().getJourneys(language, departureStationCode, arrivalStationCode, departureDate)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ListJourneySearchResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ListJourneySearchResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ListJourneySearchResponse>, Single<Result<ListJourneySearchResponse>>>() {
                    @Override
                    public Single<Result<ListJourneySearchResponse>> apply(@NonNull Response<ListJourneySearchResponse> response) throws Exception {
                        // Passes false, as the article, FAQ and legals callers do.
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
