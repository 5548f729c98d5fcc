/*
 * Retrofit endpoint for legal texts, served from the editorial base plus "/fr/". Each legal text
 * is fetched as an article list.
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.article.ListArticleResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LegalsApi {

    /**
     * The type value is fixed inside each path. Callers choose the document only by which method
     * they call, and the language fills the leading path segment.
     */
    @GET("{language}/veldenix-ws/articles?type=cgu")
    Single<Response<ListArticleResponse>> getCgv(@Path("language") String language);

    @GET("{language}/veldenix-ws/articles?type=cgv")
    Single<Response<ListArticleResponse>> getCgu(@Path("language") String language);

    /**
     * Builds a new client per call, with a 30 s minimum timeout.
     */
    class Factory {

        public static LegalsApi create() {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal());
            return retrofit.create(LegalsApi.class);
        }

        public static LegalsApi create(long timeout) {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal(), timeout);
            return retrofit.create(LegalsApi.class);
        }

    }

}
