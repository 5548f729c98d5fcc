/*
 * Base for per-model stores: writes go straight to the repository from getRepository, and lookups
 * come as blocking methods plus callback versions. The callback versions wrap the blocking
 * findById or findAll in an RxJava Single that runs on a new thread and delivers on the Android
 * main thread, so subclasses only override the blocking lookups.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Model;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class ObjectStore<T extends Model, ID> {

    /**
     * Called anew by every operation below; the store keeps no repository field, so the instance a
     * subclass returns serves that one call only.
     */
    protected abstract Repository<T> getRepository();

    public void add(T model) {
        getRepository().insert(model);
    }

    public void update(T model) {
        getRepository().update(model);
    }

    public void addOrUpdate(T model) {
        getRepository().insertOrUpdate(model);
    }

    public void addOrUpdate(List<T> model) {
        getRepository().insertOrUpdate(model);
    }

    /**
     * Goes through addOrUpdate rather than the repository, so a subclass that overrides
     * addOrUpdate changes this path too.
     */
    public void addOrUpdateDeep(T model) {
        addOrUpdate(model);
    }

    public void addOrUpdateDeep(List<T> model) {
        addOrUpdate(model);
    }

    public void remove(T model) {
        getRepository().delete(model);
    }

    /**
     * Returns null unless a subclass overrides it; the callback form below calls this method, so
     * the override decides what callers receive.
     */
    public T findById(ID id) {
        return null;
    }

    public List<T> findAll() {
        return null;
    }

    /**
     * Returns at once; the blocking findById runs on a fresh thread and the outcome is reported on
     * the main thread.
     */
    public void findById(final ID id, final Callback<T> callback) {
        Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<T> emitter) throws Exception {
                // RxJava 2 rejects a null success value and signals a NullPointerException
                // instead, so a lookup that finds nothing reaches the callback through onError,
                // not onReceive.
                emitter.onSuccess(findById(id));
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull T model) {
                        // A null callback is allowed; the result is then dropped.
                        if(callback != null) {
                            callback.onReceive(model, Callback.From.DATABASE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callback != null) {
                            // Passes only the message, which a Throwable may leave null.
                            callback.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Same thread hand-off as the callback findById; an empty list arrives through onReceive,
     * while a null list from findAll goes to onError.
     */
    public void findAll(final Callback<List<T>> callback) {
        Single.create(new SingleOnSubscribe<List<T>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<List<T>> emitter) throws Exception {
                emitter.onSuccess(findAll());
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<T>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<T> model) {
                        if(callback != null) {
                            callback.onReceive(model, Callback.From.DATABASE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }
                });
    }

    public void clear() {
        getRepository().clear();
    }

    /**
     * Both asynchronous lookups here tag results with From.DATABASE.
     */
    public interface Callback<T> {
        enum From {
            STORAGE, DATABASE, NETWORK
        }
        void onReceive(T result, From from);
        void onError(String message);
    }

    public interface SimpleCallback {
        void onSuccess();
        void onError(String message);
    }
}
