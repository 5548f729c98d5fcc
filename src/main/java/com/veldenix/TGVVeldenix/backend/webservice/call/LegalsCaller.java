/*
 * Fetches two legal article lists from LegalsApi, through getCgv and getCgu, and returns each as a
 * Single of Result. Both methods share one lazily built API held by a lazily created singleton.
 * Both run the same chain: they recover request errors with handleFailure, convert the Response
 * with handleResponse(response, false) and subscribe on the io scheduler.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.LegalsApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.article.ListArticleResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LegalsCaller extends Caller<LegalsApi> {

    /**
     * Set on the first getInstance call and shared after that.
     */
    private static LegalsCaller instance;

    public static LegalsCaller getInstance() {
        if (instance == null) {
            instance = new LegalsCaller();
        }
        return instance;
    }

    private LegalsCaller() {
    }

    /**
     * Built through LegalsApi.Factory.create() on first use and shared by both methods.
     */
    private LegalsApi api;

    @Override
    public LegalsApi getApi() {
        if (api == null) {
            api = LegalsApi.Factory.create();
        }
        return api;
    }

    /**
     * The public name differs from the API method: getLegals calls LegalsApi.getCgv, while getCgu
     * keeps the same name on both sides.
     */
    public Single<Result<ListArticleResponse>> getLegals(String language) {
        return getApi().getCgv(language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ListArticleResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ListArticleResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        // Turns a thrown error into the Single that handleFailure returns, so a
                        // recovered failure still reaches handleResponse as a Response.
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ListArticleResponse>, Single<Result<ListArticleResponse>>>() {
                    @Override
                    public Single<Result<ListArticleResponse>> apply(@NonNull Response<ListArticleResponse> response) throws Exception {
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same chain and same ListArticleResponse type as getLegals; only the API endpoint differs.
     */
    public Single<Result<ListArticleResponse>> getCgu(String language) {
        return getApi().getCgu(language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ListArticleResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ListArticleResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ListArticleResponse>, Single<Result<ListArticleResponse>>>() {
                    @Override
                    public Single<Result<ListArticleResponse>> apply(@NonNull Response<ListArticleResponse> response) throws Exception {
                        // Passes false, matching getLegals.
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
