/*
 * Keeps a local copy of FAQ questions and serves them in two steps. First, retrieveQuestions reads
 * the stored list on a new thread and hands it to the callback on the main thread, tagged
 * DATABASE. Then requestQuestions asks FaqCaller for the questions in the application language. A
 * response that is not cached replaces the whole stored set through fetch, and the stored list is
 * read again and delivered tagged NETWORK. One call can therefore give the callback two lists, and
 * errors reach it as a WebServiceError message or null.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.QuestionRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.QuestionSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.backend.webservice.call.FaqCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RQuestion;
import com.veldenix.TGVVeldenix.backend.webservice.data.faq.ListQuestionResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.QuestionJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.AlreadyExistException;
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

public class QuestionStore extends ObjectStore<Question, String> {

    @Override
    protected Repository<Question> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new QuestionRealmRepository(realmConfiguration);
    }

    @Override
    public Question findById(String id) {
        List<Question> list = getRepository().query(new QuestionSpecificationFactory().getByIdSpecification(id));
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    @Override
    public List<Question> findAll() {
        return getRepository().query(new QuestionSpecificationFactory().getAllSpecification());
    }

    // Replaces all stored questions with the ones from the response
    private void fetch(ListQuestionResponse result) {
        // Times the whole replace, including the clear and the mapping, and logs the duration in
        // ms at debug level.
        DebugTimer timer = new DebugTimer();
        timer.start();

        // When the response or its list is null, nothing is cleared and the stored questions stay.
        // An empty list still clears the store and leaves it empty.
        if (result != null && result.questions != null) {
            // Clearing before the insert drops questions the server no longer sends, so afterwards
            // the store holds exactly the mapped list.
            clear();

            QuestionJsonMapper mapper = new QuestionJsonMapper();
            List<Question> list = new ArrayList<>();
            // Each RQuestion is mapped to a Question and collected, so the whole set is saved in
            // one addOrUpdate call.
            for (RQuestion rQuestion : result.questions) {
                list.add(mapper.map(rQuestion));
            }

            addOrUpdate(list);
        }

        timer.stop();
        Log.d("Insign", "Time for fetching questions -> " + timer.duration() + " ms");
    }

    private void requestQuestions(final Callback<List<Question>> callback) {
        FaqCaller.getInstance().getQuestions(VeldenixApplication.getLanguage())
                .flatMap(new Function<Result<ListQuestionResponse>, SingleSource<List<Question>>>() {
                    @Override
                    public SingleSource<List<Question>> apply(@NonNull Result<ListQuestionResponse> result) throws Exception {
                        // Cached responses are already stored, only fresh ones are saved
                        if (result != null && !result.isCached()) {
                            fetch(result.getResponse());
                        }

                        // The list handed on is read back from the store, so the callback sees
                        // stored data whether or not this response was saved.
                        return Single.just(findAll());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Question>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Question> result) {
                        if (callback != null) {
                            callback.onReceive(result, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // AlreadyExistException is treated as a success, and the stored
                            // questions are delivered as if they came from the network.
                            if (e instanceof AlreadyExistException) {
                                callback.onReceive(findAll(), Callback.From.NETWORK);
                            } else {
                                // The error message is looked up as a WebServiceError. Only a
                                // match whose resource is not -1 gives a message; otherwise the
                                // callback gets null.
                                WebServiceError error = WebServiceError.find(e.getMessage());
                                if (error != null && error.resource != -1) {
                                    callback.onError(error.getMessage());
                                } else {
                                    callback.onError(null);
                                }
                            }
                        }
                    }
                });
    }

    // Delivers the stored questions first, then requests fresh ones from the network
    public void retrieveQuestions(final Callback<List<Question>> callback) {
        Single.create(new SingleOnSubscribe<List<Question>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Question>> emitter) throws Exception {
                // findAll runs on the new thread chosen by subscribeOn, which keeps the database
                // read off the caller's thread.
                emitter.onSuccess(findAll());
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Question>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Question> result) {
                        if (callback != null) {
                            callback.onReceive(result, Callback.From.DATABASE);
                        }

                        // The network request starts only after the stored list has been
                        // delivered. It runs even when callback is null, so the store is still
                        // refreshed.
                        requestQuestions(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error here comes from the database read, and requestQuestions is not
                        // reached in that case, so no network request is made.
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
