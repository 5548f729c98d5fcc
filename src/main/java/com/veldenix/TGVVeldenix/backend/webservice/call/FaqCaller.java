/*
 * Exposes FaqApi's question list as a Single of Result, through a singleton that builds its FaqApi
 * on first use.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.FaqApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.faq.ListQuestionResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class FaqCaller extends Caller<FaqApi> {

    private static FaqCaller instance;

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static FaqCaller getInstance() {
        if (instance == null) {
            instance = new FaqCaller();
        }
        return instance;
    }

    private FaqCaller() {
    }

    /**
     * Stays null until getApi runs, so no FaqApi is built for a caller that is never used.
     */
    private FaqApi api;

    @Override
    public FaqApi getApi() {
        if (api == null) {
            api = FaqApi.Factory.create();
        }
        return api;
    }

    /**
     * The language is the only argument and goes straight to FaqApi. The request waits for a
     * subscriber and runs on the io scheduler.
     */
    public Single<Result<ListQuestionResponse>> getQuestions(String language) {
        return getApi().getQuestions(language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ListQuestionResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ListQuestionResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        // Maps a failed request into the Single that handleFailure returns, so a
                        // recovered failure follows the same handleResponse path as a reply.
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ListQuestionResponse>, Single<Result<ListQuestionResponse>>>() {
                    @Override
                    public Single<Result<ListQuestionResponse>> apply(@NonNull Response<ListQuestionResponse> response) throws Exception {
                        // Uses handleResponse with false, unlike the disruption and wharf calls in
                        // the information caller.
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
