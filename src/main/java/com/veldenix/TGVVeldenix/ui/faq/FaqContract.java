/*
 * Pairs the FAQ screen with its presenter: initialize starts loading, and load receives the
 * resulting questions.
 */
package com.veldenix.TGVVeldenix.ui.faq;

import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.List;

public interface FaqContract {
    interface View extends BaseView {
        void load(List<Question> questions);
    }

    interface Presenter extends BasePresenter<View> {
        void initialize();
    }
}
