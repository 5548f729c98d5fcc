/*
 * Loads legal texts as lists of Legal from two sources: a JSON asset bundled with the app and the
 * LegalsCaller web service. Network paths fetch article lists for the lower-cased current
 * language, map each RArticle with LegalJsonMapper and report NETWORK. Asset paths parse
 * json/cgv.json with Gson into RLegal items, map them the same way and report STORAGE.
 * retrieveLegals and retrieveCgu chain the two, so one callback can get a STORAGE list followed by
 * a NETWORK list, all delivered on the Android main thread. Nothing is kept in Realm.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Legal;
import com.veldenix.TGVVeldenix.backend.webservice.call.LegalsCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.article.ListArticleResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RArticle;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RLegal;
import com.veldenix.TGVVeldenix.backend.webservice.data.legals.LegalsResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.LegalJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LegalStore extends ObjectStore<Legal, String> {

    /**
     * Returns null instead of a repository; this store only reads from the asset and the network.
     */
    @Override
    protected Repository<Legal> getRepository() {
        return null;
    }

    /**
     * Fetches the general legal articles and hands them to the callback once, tagged NETWORK.
     */
    public void requestLegals(final Callback<List<Legal>> callback) {
        // The language is lower-cased here, while the journey and loyalty calls send it as
        // getLanguage returns it.
        LegalsCaller.getInstance().getLegals(VeldenixApplication.getLanguage().toLowerCase())
                .flatMap(new Function<Result<ListArticleResponse>, SingleSource<? extends List<Legal>>>() {
                    @Override
                    public SingleSource<? extends List<Legal>> apply(@NonNull Result<ListArticleResponse> listArticleResponseResult) throws Exception {
                        ListArticleResponse listArticleResponse = listArticleResponseResult.getResponse();

                        List<Legal> legalList = new ArrayList<>();
                        // A null or empty article list still succeeds, with an empty list rather
                        // than an error.
                        if (listArticleResponse.articles != null && !listArticleResponse.articles.isEmpty()) {
                            for (RArticle article : listArticleResponse.articles) {
                                // A fresh LegalJsonMapper is made per article. An exception thrown
                                // inside this flatMap function is routed by RxJava to onError
                                // below.
                                legalList.add(new LegalJsonMapper().map(article));
                            }
                        }

                        // Single.just wraps the list already built, so this flatMap only converts
                        // the response synchronously.
                        return Single.just(legalList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Legal>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Legal> legalList) {
                        if (callback != null) {
                            callback.onReceive(legalList, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // A WebServiceError found from the throwable's message, with resource
                            // other than -1, gives its message. No match or resource -1 ends as
                            // onError(null).
                            WebServiceError webServiceError = WebServiceError.find(e.getMessage());
                            if (webServiceError != null && webServiceError.resource != -1) {
                                callback.onError(webServiceError.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * The callback first gets the bundled legals as STORAGE, then the network list as NETWORK,
     * from requestLegals.
     */
    public void retrieveLegals(final Callback<List<Legal>> callback) {
        // Single.create without subscribeOn runs subscribe on the calling thread. The asset read
        // and Gson parsing therefore happen before this method returns; only delivery is moved to
        // the main thread.
        Single
                .create(new SingleOnSubscribe<List<Legal>>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<List<Legal>> e) throws Exception {
                        // The same json/cgv.json asset feeds both retrieveLegals and retrieveCgu.
                        String legals = VeldenixApplication.loadJsonFromAsset("json/cgv.json");
                        Gson gson = new GsonBuilder().create();
                        // The anonymous TypeToken subclass carries the LegalsResponse type to
                        // Gson. A null or empty legals array yields an empty list.
                        LegalsResponse legalsResponse = gson.fromJson(
                                legals,
                                new TypeToken<LegalsResponse>() {
                                }.getType());

                        List<Legal> legalList = new ArrayList<>();
                        if (legalsResponse.legals != null && !legalsResponse.legals.isEmpty()) {
                            for (RLegal legal : legalsResponse.legals) {
                                Legal l = new LegalJsonMapper().map(legal);
                                legalList.add(l);
                            }
                        }

                        e.onSuccess(legalList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Legal>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Legal> legalList) {
                        if (callback != null) {
                            callback.onReceive(legalList, Callback.From.STORAGE);
                        }
                        // The network refresh starts only after the asset step succeeded, and it
                        // starts even with a null callback. If reading or parsing the asset fails,
                        // onError runs and no request is made.
                        requestLegals(callback);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // Asset failures go through the same WebServiceError lookup, so an I/O
                            // or parse error matching no entry arrives as onError(null).
                            WebServiceError webServiceError = WebServiceError.find(e.getMessage());
                            if (webServiceError != null && webServiceError.resource != -1) {
                                callback.onError(webServiceError.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Same pipeline as requestLegals but fetched through getCgu, giving a single NETWORK delivery
     * or a single onError.
     */
    public void requestCgu(final Callback<List<Legal>> callback) {
        LegalsCaller.getInstance().getCgu(VeldenixApplication.getLanguage().toLowerCase())
                .flatMap(new Function<Result<ListArticleResponse>, SingleSource<? extends List<Legal>>>() {
                    @Override
                    public SingleSource<? extends List<Legal>> apply(@NonNull Result<ListArticleResponse> listArticleResponseResult) throws Exception {
                        ListArticleResponse listArticleResponse = listArticleResponseResult.getResponse();

                        List<Legal> legalList = new ArrayList<>();
                        if (listArticleResponse.articles != null && !listArticleResponse.articles.isEmpty()) {
                            for (RArticle article : listArticleResponse.articles) {
                                legalList.add(new LegalJsonMapper().map(article));
                            }
                        }

                        return Single.just(legalList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Legal>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Legal> legalList) {
                        if (callback != null) {
                            callback.onReceive(legalList, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError webServiceError = WebServiceError.find(e.getMessage());
                            if (webServiceError != null && webServiceError.resource != -1) {
                                callback.onError(webServiceError.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Defaults to a network-only fetch: the asset step is skipped and requestCgu is called
     * directly.
     */
    public void retrieveCgu(final Callback<List<Legal>> callback) {
        retrieveCgu(callback, false, true);
    }

    /**
     * When doStorageCall is set, it reads the same bundled asset as retrieveLegals and reports it as
     * STORAGE. When doNetworkCall is set, it then starts requestCgu for the NETWORK result.
     */
    public void retrieveCgu(final Callback<List<Legal>> callback, boolean doStorageCall, final boolean doNetworkCall) {
        // With doStorageCall false, doNetworkCall alone decides. If both are false, the call does
        // nothing and the callback is never invoked.
        if (!doStorageCall) {
            if (doNetworkCall) {
                requestCgu(callback);
            }
            return;
        }
        Single
                .create(new SingleOnSubscribe<List<Legal>>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<List<Legal>> e) throws Exception {
                        String legals = VeldenixApplication.loadJsonFromAsset("json/cgv.json");
                        Gson gson = new GsonBuilder().create();
                        LegalsResponse legalsResponse = gson.fromJson(
                                legals,
                                new TypeToken<LegalsResponse>() {
                                }.getType());

                        List<Legal> legalList = new ArrayList<>();
                        if (legalsResponse.legals != null && !legalsResponse.legals.isEmpty()) {
                            for (RLegal legal : legalsResponse.legals) {
                                Legal l = new LegalJsonMapper().map(legal);
                                legalList.add(l);
                            }
                        }

                        e.onSuccess(legalList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Legal>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Legal> legalList) {
                        if (callback != null) {
                            callback.onReceive(legalList, Callback.From.STORAGE);
                        }
                        // If the asset step fails, onError runs instead and no network call
                        // follows, even when doNetworkCall is true.
                        if (doNetworkCall) {
                            requestCgu(callback);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError webServiceError = WebServiceError.find(e.getMessage());
                            if (webServiceError != null && webServiceError.resource != -1) {
                                callback.onError(webServiceError.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }
}
