/*
 * Declares the account tab's model-view-presenter pair. The presenter gets a User and hands it to
 * the view's load, and the view sends edits back through save.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface ProfileAccountContract {
    interface View extends BaseView {
        void load(User user);
    }

    interface Presenter extends BasePresenter<View> {
        void initialize();
        void save(User user);
    }
}
