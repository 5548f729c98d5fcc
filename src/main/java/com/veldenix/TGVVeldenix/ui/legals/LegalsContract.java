/*
 * Pairs the legals view, which renders a list of Legal entries, with a presenter started by an int
 * type.
 */
package com.veldenix.TGVVeldenix.ui.legals;

import com.veldenix.TGVVeldenix.backend.model.Legal;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.List;

public interface LegalsContract {
    interface View extends BaseView {

        void load(List<Legal> legals);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * LegalsActivity passes 0 when its destination contains "legal" and 1 otherwise.
         */
        void initialize(int type);

    }
}
