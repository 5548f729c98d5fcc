/*
 * Loads and saves search history entries through SearchHistoryStore with RxJava. Each call reads
 * all entries and sorts them on a new thread, then handles the result on the Android main thread.
 * Saving evicts the oldest entry when exactly three are stored and the new value's id is not among
 * them. Loading gives the listener the entries newest first. Errors are mapped through
 * WebServiceError before they reach the listener.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.store.SearchHistoryStore;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchHistoryInteractorImpl implements SearchHistoryInteractor {

    @Override
    public void saveSearchHistory(final SearchHistory value, final OnSavedSearchHistoryListener listener) {
        Single.create(new SingleOnSubscribe<List<SearchHistory>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<SearchHistory>> emitter) throws Exception {
                // Sorted oldest first, with entries lacking a creation date before all dated ones,
                // so index 0 is the entry evicted below. An exception thrown here goes to onError,
                // not onSuccess.
                List<SearchHistory> histories = new SearchHistoryStore().findAll();
                Collections.sort(histories, new Comparator<SearchHistory>() {

                    @Override
                    public int compare(SearchHistory o1, SearchHistory o2) {

                        if (o1.getCreationDate() == null) {
                            return -1;
                        }

                        if (o2.getCreationDate() == null) {
                            return 1;
                        }

                        return o1.getCreationDate().compareTo(o2.getCreationDate());
                    }
                });
                emitter.onSuccess(histories);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<SearchHistory>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull List<SearchHistory> histories) {

                // Store writes happen on the main thread, after the background read.
                SearchHistoryStore store = new SearchHistoryStore();
                // A null value ends here, and the listener is not called.
                if (value != null) {
                    // Eviction happens only at exactly three stored entries. With fewer the value
                    // is simply added, and with more nothing is removed.
                    if (histories.size() == 3) {

                        // isPresent stays true only when no stored entry has the value's id. For
                        // example, with entries dated Monday, Tuesday and Wednesday, a new search
                        // removes Monday's entry and is added, leaving three; re-saving one of the
                        // three removes nothing.
                        boolean isPresent = true;

                        for (int i = 0; i < histories.size(); i++) {
                            if (histories.get(i).getId().equals(value.getId())) {
                                isPresent = false;
                            }
                        }

                        if (isPresent) {
                            store.remove(histories.get(0));
                        }

                    }
                    // Runs whether or not an entry was evicted, so re-saving an existing id
                    // updates it in place.
                    store.addOrUpdate(value);
                    listener.onSaveSuccess(value);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors whose resource is -1 are dropped without calling the listener. Errors that
                // WebServiceError.find does not match pass their own message.
                WebServiceError error = WebServiceError.find(e.getMessage());
                if (error != null && error.resource != -1) {
                    listener.onSaveError(error.getMessage());
                } else if (error == null) {
                    listener.onSaveError(e.getMessage());
                }
            }
        });

    }

    @Override
    public void loadSearchHistory(final OnLoadSearchHistoryListener listener) {
        Single.create(new SingleOnSubscribe<List<SearchHistory>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<SearchHistory>> emitter) throws Exception {
                List<SearchHistory> histories = new SearchHistoryStore().findAll();

                // The reverse of the save order: newest first, with entries lacking a creation
                // date last.
                Collections.sort(histories, new Comparator<SearchHistory>() {

                    @Override
                    public int compare(SearchHistory o1, SearchHistory o2) {

                        if (o1.getCreationDate() == null) {
                            return 1;
                        }

                        if (o2.getCreationDate() == null) {
                            return -1;
                        }

                        return o2.getCreationDate().compareTo(o1.getCreationDate());
                    }
                });

                emitter.onSuccess(histories);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<SearchHistory>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull List<SearchHistory> histories) {
                // With a null listener the load still runs, and its result is dropped.
                if (listener != null) {
                    listener.onLoadingSuccess(histories);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    // Errors are mapped the same way as in saveSearchHistory's onError.
                    WebServiceError error = WebServiceError.find(e.getMessage());
                    if (error != null && error.resource != -1) {
                        listener.onLoadingError(error.getMessage());
                    } else if (error == null) {
                        listener.onLoadingError(e.getMessage());
                    }
                }
            }
        });
    }
}
