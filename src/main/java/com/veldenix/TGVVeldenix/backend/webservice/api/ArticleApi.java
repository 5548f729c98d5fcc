/*
 * Retrofit endpoint for editorial articles, filtered by user category. Paths resolve under the
 * editorial base plus "/fr/". With language "en", the request becomes
 * base/fr/en/veldenix-ws/articles?type=article&userCategory=...
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.article.ListArticleResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleApi {

    /**
     * Retrofit appends userCategory to the fixed type=article query. A null userCategory is
     * omitted from the URL.
     */
    @GET("{language}/veldenix-ws/articles?type=article")
    Single<Response<ListArticleResponse>> getArticles(@Path("language") String language, @Query("userCategory") String userCategory);

    class Factory {

        public static ArticleApi create() {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal());
            return retrofit.create(ArticleApi.class);
        }

        public static ArticleApi create(long timeout) {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrlEditorialDrupal(), timeout);
            return retrofit.create(ArticleApi.class);
        }
    }
}
