/*
 * Retrofit endpoint interface for application modules and version info. Its paths resolve under
 * the REST base URL plus "/". Each call returns a Single of the raw Response, so non-2xx statuses
 * arrive as a Response rather than as an error.
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import com.veldenix.TGVVeldenix.backend.webservice.data.application.ModuleStateResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.ModulesResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.VersionResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApplicationApi {

    @GET("application/modules")
    Single<Response<ModulesResponse>> getModules(@Query("_lang") String language);

    /**
     * The module name fills the path segment, e.g. application/modules/{moduleName}?_lang=...
     */
    @GET("application/modules/{moduleName}")
    Single<Response<ModuleStateResponse>> getModule(@Query("_lang") String language, @Path("moduleName") String moduleName);

    @GET("application/version")
    Single<Response<VersionResponse>> getVersion(@Query("_lang") String language);

    /**
     * Builds a new Retrofit client on every call. ApiFactory.buildRetrofit registers the full date
     * adapter and adds Accept and correlation-id headers. It raises any timeout below 30000 ms to
     * 30000, so create(5000) still waits 30 s.
     */
    class Factory {

        public static ApplicationApi create() {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl());
            return retrofit.create(ApplicationApi.class);
        }

        public static ApplicationApi create(long timeout) {
            Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getRestBaseUrl(), timeout);
            return retrofit.create(ApplicationApi.class);
        }
    }
}
