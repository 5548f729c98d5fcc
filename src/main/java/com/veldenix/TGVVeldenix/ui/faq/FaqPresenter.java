/*
 * Connects the interactor to the view. initialize asks FaqInteractorImpl for the questions with
 * this presenter as the callback, and onSuccess hands the list to the view's load.
 */
package com.veldenix.TGVVeldenix.ui.faq;

import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.ui.interactor.FaqInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.FaqInteractorImpl;

import java.util.List;

public class FaqPresenter implements FaqContract.Presenter, FaqInteractor.OnRetrievedQuestionsListener {

    private FaqContract.View view;
    private FaqInteractor interactor;

    public FaqPresenter(FaqContract.View view) {
        this.view = view;
        // The interactor is created here, so a caller only supplies the view.
        this.interactor = new FaqInteractorImpl();
    }

    @Override
    public void initialize() {
        interactor.getListQuestion(this);
    }

    @Override
    public void onSuccess(List<Question> questions) {
        view.load(questions);
    }

    @Override
    public void onError(String error) {
    }
}
