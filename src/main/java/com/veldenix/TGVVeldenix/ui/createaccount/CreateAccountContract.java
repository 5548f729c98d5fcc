/*
 * Defines the two sides of the create-account screen. The view only receives password strength
 * levels, while the presenter checks passwords and form fields and supplies the old profile used
 * for pre-filling.
 */
package com.veldenix.TGVVeldenix.ui.createaccount;

import com.veldenix.TGVVeldenix.backend.database.migration.Profile;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractorImpl;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface CreateAccountContract {
    interface View extends BaseView {
        void updatePasswordLevel(UserInteractorImpl.PasswordLevel passwordLevel);
    }

    interface Presenter extends BasePresenter<View> {
        void checkPassword(String password);
        Boolean checkUserFields (User user, Boolean cgu, String password, String confirmPassword);

        Profile getOldProfile();
    }
}
