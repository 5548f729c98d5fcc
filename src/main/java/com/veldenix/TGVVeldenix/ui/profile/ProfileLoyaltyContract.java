/*
 * Declares the loyalty tab's model-view-presenter pair. The presenter's initialize gets the
 * current user and passes it to the view's load; there is no save path.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface ProfileLoyaltyContract {
    interface View extends BaseView {
        void load(User user);
    }

    interface Presenter extends BasePresenter<View> {
        void initialize();
    }
}
