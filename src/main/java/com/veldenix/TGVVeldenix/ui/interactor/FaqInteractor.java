/*
 * Declares an asynchronous fetch of the FAQ question list, with success or an error message
 * reported to a listener.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Question;

import java.util.List;

public interface FaqInteractor {
    void getListQuestion(OnRetrievedQuestionsListener listener);
    interface OnRetrievedQuestionsListener{
        void onSuccess(List<Question> questions);
        void onError(String msgError);
    }
}
