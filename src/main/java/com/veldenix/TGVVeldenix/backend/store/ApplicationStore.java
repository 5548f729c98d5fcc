/*
 * Makes network-only calls about the app itself: the server version, one named module's state, and
 * the module list. Each goes through ApplicationCaller in the current app language and is reduced
 * to a plain value inside flatMap. The value is handed to an ObjectStore.Callback on the main
 * thread with From.NETWORK. Nothing in this class writes to local storage. A failure goes through
 * WebServiceError.find on the exception message: a match whose resource is not -1 passes its
 * message, and any other case gives onError(null). With a null callback, a request still runs but
 * nothing is reported.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Model;
import com.veldenix.TGVVeldenix.backend.model.Module;
import com.veldenix.TGVVeldenix.backend.webservice.call.ApplicationCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.ModuleStateResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.ModulesResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.application.VersionResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RModule;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.ModuleJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ApplicationStore extends ObjectStore<Model, String> {

    private static final String TAG = ApplicationStore.class.getName();

    public ApplicationStore() {
    }

    @Override
    protected Repository<Model> getRepository() {
        return null;
    }

    /**
     * Reports the version string from the response. The flatMap reads result.getResponse().version
     * directly, so an exception thrown there fails the Single and is routed to onError like a
     * network failure.
     */
    public void requestVersion(final ObjectStore.Callback<String> callback) {

        // The language is read from VeldenixApplication.getLanguage when this method is called, so
        // a later language change affects only later requests.
        ApplicationCaller.getInstance().getVersion(VeldenixApplication.getLanguage())
                .flatMap(new Function<Result<VersionResponse>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(@NonNull final Result<VersionResponse> result) throws Exception {
                        return Single.just(result.getResponse().version);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull String version) {
                        if (callback != null) {
                            callback.onReceive(version, ObjectStore.Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            // A resource of -1 is treated like no match, so the callback receives
                            // null instead of a message.
                            if (error != null && error.resource != -1) {
                                callback.onError(error.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Reports the status string of one module, which the request identifies by moduleName. Errors
     * are mapped the same way as in requestVersion.
     */
    private void requestModuleState(String moduleName, final ObjectStore.Callback<String> callback) {
        ApplicationCaller.getInstance().getModuleState(VeldenixApplication.getLanguage(), moduleName)
                .flatMap(new Function<Result<ModuleStateResponse>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(@NonNull final Result<ModuleStateResponse> result) throws Exception {
                        return Single.just(result.getResponse().status);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull String status) {
                        if (callback != null) {
                            callback.onReceive(status, ObjectStore.Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if (error != null && error.resource != -1) {
                                callback.onError(error.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches every module and maps each RModule to a Module through one shared ModuleJsonMapper
     * instance.
     */
    private void requestModules(final ObjectStore.Callback<List<Module>> callback) {
        ApplicationCaller.getInstance().getModules(VeldenixApplication.getLanguage())
                .flatMap(new Function<Result<ModulesResponse>, SingleSource<List<Module>>>() {
                    @Override
                    public SingleSource<List<Module>> apply(@NonNull final Result<ModulesResponse> result) throws Exception {
                        ModulesResponse modulesResponse = result.getResponse();
                        List<Module> modules = new ArrayList<>();
                        // A null or empty module list yields an empty list, so onSuccess always
                        // receives a list and never null.
                        if (modulesResponse.modules != null && !modulesResponse.modules.isEmpty()) {
                            ModuleJsonMapper moduleJsonMapper = new ModuleJsonMapper();
                            for (RModule rModule : modulesResponse.modules) {
                                modules.add(moduleJsonMapper.map(rModule));
                            }
                        }
                        return Single.just(modules);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Module>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Module> modules) {
                        if (callback != null) {
                            callback.onReceive(modules, ObjectStore.Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if (error != null && error.resource != -1) {
                                callback.onError(error.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }
}
