/*
 * Stores articles in Realm and keeps them in step with the server. retrieveArticles reads all
 * stored articles on a new thread and reports them with From.DATABASE. It then calls
 * requestArticles, which asks ArticleCaller for the list in the app language and a category code.
 * A non-cached response is mapped and saved by fetch through the list form of addOrUpdateDeep, and
 * the callback then receives findAll with From.NETWORK. Any image attached to an article is saved
 * through ImageStore before the article itself.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.ArticleRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.ArticleSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.webservice.call.ArticleCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.article.ListArticleResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RArticle;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.ArticleJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.DebugTimer;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ArticleStore extends ObjectStore<Article, String> {

    private static final String TAG = ArticleStore.class.getName();

    public ArticleStore() {
    }

    @Override
    protected Repository<Article> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new ArticleRealmRepository(realmConfiguration);
    }

    @Override
    public Article findById(String id) {
        // Returns the first match of the by-id specification. The result is null when the query
        // gives null or an empty list.
        List<Article> articlesResult = getRepository().query(new ArticleSpecificationFactory().getByIdSpecification(id));
        if (articlesResult != null && articlesResult.size() > 0) {
            return articlesResult.get(0);
        }
        return null;
    }

    @Override
    public List<Article> findAll() {
        return getRepository().query(new ArticleSpecificationFactory().getAllSpecification());
    }

    /**
     * Saves the article's image through ImageStore first, then the article. A null article is
     * logged and ignored.
     */
    @Override
    public void addOrUpdateDeep(Article object) {
        if (object == null) {
            Log.e(TAG, "Can not save null article item");
            return;
        }

        if (object.getImage() != null) {
            new ImageStore().addOrUpdateDeep(object.getImage());
        }
        addOrUpdate(object);
    }

    @Override
    public void addOrUpdateDeep(List<Article> object) {
        if (object == null) {
            Log.e(TAG, "Can not save null list of article items");
            return;
        }

        // clear runs before any image or article is saved. The store is reset first, so this list
        // is written on its own rather than merged with older articles. An empty list leaves no
        // articles.
        clear();
        for (Article item : object) {
            if (item.getImage() != null) {
                new ImageStore().addOrUpdateDeep(item.getImage());
            }
        }
        addOrUpdate(object);
    }

    /**
     * Maps every RArticle in the response and hands the whole list to addOrUpdateDeep in one call.
     * A null response or a null article list changes nothing. The elapsed time is logged under
     * DebugLog either way.
     */
    private void fetch(final ListArticleResponse orderResponses) {
        DebugTimer debugTimer = new DebugTimer();
        debugTimer.start();
        if (orderResponses != null && orderResponses.articles != null) {
            ArticleJsonMapper articleJsonMapper = new ArticleJsonMapper();
            List<Article> articles = new ArrayList<>();
            for (RArticle response : orderResponses.articles) {
                articles.add(articleJsonMapper.map(response));
            }

            addOrUpdateDeep(articles);
        }
        debugTimer.stop();
        Log.d("DebugLog", "Time for fetching articles -> " + debugTimer.duration() + " ms");
    }

    private void requestArticles(final ObjectStore.Callback<List<Article>> callback) {
        // The category code comes from the "account.lang" preference, or is "all" when that
        // preference is unset. The second read uses the one-argument getString.
        String categoryCode = VeldenixPreferences.getString("account.lang", null) == null ? "all" : VeldenixPreferences.getString("account.lang");
        requestArticles(categoryCode, callback);
    }

    private void requestArticles(String categoryCode, final ObjectStore.Callback<List<Article>> callback) {
        // Both the language and the category are lower-cased before the request. categoryCode must
        // be non-null, or toLowerCase throws before any request is made.
        ArticleCaller.getInstance().getArticles(VeldenixApplication.getLanguage().toLowerCase(), categoryCode.toLowerCase())
                .flatMap(new Function<Result<ListArticleResponse>, SingleSource<List<Article>>>() {
                    @Override
                    public SingleSource<List<Article>> apply(@NonNull final Result<ListArticleResponse> result) throws Exception {
                        // A cached result skips fetch, so stored articles are not rewritten. The
                        // callback still gets a fresh findAll.
                        if (result != null && !result.isCached()) {
                            fetch(result.getResponse());
                        }
                        // findAll runs inside flatMap, before observeOn switches delivery to the
                        // main thread.
                        List<Article> articles = findAll();
                        return Single.just(articles);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Article>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Article> articles) {
                        if (callback != null) {
                            callback.onReceive(articles, ObjectStore.Callback.From.NETWORK);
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
     * Emits the stored articles first, then calls requestArticles with the category taken from the
     * preference. A non-null callback therefore normally receives two lists.
     */
    public void retrieveArticles(final ObjectStore.Callback<List<Article>> callback) {
        Single.create(new SingleOnSubscribe<List<Article>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Article>> e) throws Exception {
                e.onSuccess(findAll());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Article>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Article> articles) {
                        if (callback != null) {
                            callback.onReceive(articles, ObjectStore.Callback.From.DATABASE);
                        }
                        // Runs after the local list has been delivered on the main thread, even
                        // when callback is null. A failed local read never starts the request.
                        requestArticles(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Follows the same two-phase flow, but passes language to requestArticles as the category code
     * instead of the preference value. It must be non-null for the request to start.
     */
    public void retrieveArticles(final String language, final ObjectStore.Callback<List<Article>> callback) {
        Single.create(new SingleOnSubscribe<List<Article>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Article>> e) throws Exception {
                e.onSuccess(findAll());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Article>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Article> articles) {
                        if (callback != null) {
                            callback.onReceive(articles, ObjectStore.Callback.From.DATABASE);
                        }
                        // Here the request's category is the caller's language argument,
                        // lower-cased inside requestArticles.
                        requestArticles(language, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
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
