/*
 * Turns ArticleApi's article list request into a Single of Result. It uses the same singleton,
 * lazily built API and recover-then-convert chain as the other callers, and runs on the io
 * scheduler.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.ArticleApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.article.ListArticleResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ArticleCaller extends Caller<ArticleApi> {

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static ArticleCaller instance;

    public static ArticleCaller getInstance() {
        if (instance == null) {
            instance = new ArticleCaller();
        }
        return instance;
    }

    private ArticleCaller() {
    }

    /**
     * Null until the first getApi call, which builds it through ArticleApi.Factory.create().
     */
    private ArticleApi api;

    @Override
    public ArticleApi getApi() {
        if (api == null) {
            api = ArticleApi.Factory.create();
        }
        return api;
    }

    /**
     * The arguments go through in the order ArticleApi expects: language, then categoryCode.
     */
    public Single<Result<ListArticleResponse>> getArticles(String language, String categoryCode) {
        return getApi().getArticles(language, categoryCode)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ListArticleResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ListArticleResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ListArticleResponse>, Single<Result<ListArticleResponse>>>() {
                    @Override
                    public Single<Result<ListArticleResponse>> apply(@NonNull Response<ListArticleResponse> response) throws Exception {
                        // Passes false to handleResponse, as the FAQ, journey and legals callers
                        // do for their list requests.
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());

    }
}
