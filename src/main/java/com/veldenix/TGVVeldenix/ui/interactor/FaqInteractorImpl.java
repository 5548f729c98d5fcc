/*
 * Fetches all questions from QuestionStore and forwards either the list or the error message to
 * the listener.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.QuestionStore;

import java.util.List;

public class FaqInteractorImpl implements FaqInteractor {
    @Override
    public void getListQuestion(final OnRetrievedQuestionsListener listener) {
        new QuestionStore().findAll(new ObjectStore.Callback<List<Question>>() {
            @Override
            public void onReceive(List<Question> object, From from) {
                // A null listener is allowed: both callbacks check it, so the result is simply
                // dropped and no exception is thrown.
                if(listener != null)
                    listener.onSuccess(object);
            }

            @Override
            public void onError(String msgError) {
                if(listener != null)
                    listener.onError(msgError);
            }
        });
    }
}
