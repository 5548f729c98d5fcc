/*
 * Wraps ApplicationApi so that each call returns a Single of Result instead of a raw Retrofit
 * Response. A lazily created singleton holds one lazily built ApplicationApi. Each method runs the
 * same chain: it calls the API, recovers errors with ResponseUtils.handleFailure, converts the
 * reply with ResponseUtils.handleResponse and subscribes on the io scheduler. A failure that
 * handleFailure recovers becomes a Response, so it goes through handleResponse like a server
 * reply.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.ApplicationApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.ModuleStateResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.ModulesResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.VersionResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ApplicationCaller extends Caller<ApplicationApi> {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static ApplicationCaller instance;

    public static ApplicationCaller getInstance() {
        if (instance == null) {
            instance = new ApplicationCaller();
        }
        return instance;
    }

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ApplicationCaller() {
    }

    /**
     * Built on the first getApi call through ApplicationApi.Factory.create(), which takes no
     * timeout argument.
     */
    private ApplicationApi api;

    @Override
    public ApplicationApi getApi() {
        if (api == null) {
            api = ApplicationApi.Factory.create();
        }
        return api;
    }

    /**
     * Returns a cold Single, so no request is sent until it is subscribed. The result arrives on
     * an io thread unless the subscriber adds observeOn.
     */
    public Single<Result<ModulesResponse>> getModules(String language) {
        return getApi()
                .getModules(language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ModulesResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ModulesResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ModulesResponse>, Single<Result<ModulesResponse>>>() {
                    // Uses the one-argument handleResponse, as getModuleState does.
                    @Override
                    public Single<Result<ModulesResponse>> apply(@NonNull Response<ModulesResponse> response) throws Exception {
                        return ResponseUtils.handleResponse(response);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same chain as getModules, but calls the API's getModule with the module name after the
     * language.
     */
    public Single<Result<ModuleStateResponse>> getModuleState(String language, String moduleName) {
        return getApi()
                .getModule(language, moduleName)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<ModuleStateResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<ModuleStateResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<ModuleStateResponse>, Single<Result<ModuleStateResponse>>>() {
                    @Override
                    public Single<Result<ModuleStateResponse>> apply(@NonNull Response<ModuleStateResponse> response) throws Exception {
                        return ResponseUtils.handleResponse(response);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public Single<Result<VersionResponse>> getVersion(String lang) {
        return getApi()
                .getVersion(lang)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<VersionResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<VersionResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<VersionResponse>, Single<Result<VersionResponse>>>() {
                    @Override
                    public Single<Result<VersionResponse>> apply(@NonNull Response<VersionResponse> response) throws Exception {
                        // Only this method in the class passes false to handleResponse. getModules
                        // and getModuleState use the one-argument overload, so keep the two forms
                        // apart when editing.
                        return ResponseUtils.handleResponse(response, false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
