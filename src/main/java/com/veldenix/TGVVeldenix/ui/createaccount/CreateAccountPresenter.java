/*
 * Forwards each request from the screen to a UserInteractorImpl that it creates itself, and
 * returns the results unchanged. The password check is the exception: it pushes its level back to
 * the view instead of returning it.
 */
package com.veldenix.TGVVeldenix.ui.createaccount;

import com.veldenix.TGVVeldenix.backend.database.migration.Profile;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractorImpl;

public class CreateAccountPresenter implements CreateAccountContract.Presenter {

    private CreateAccountContract.View view;
    private UserInteractor interactor;

    public CreateAccountPresenter(CreateAccountContract.View view) {
        this.view = view;
        this.interactor = new UserInteractorImpl();
    }

    @Override
    public void checkPassword(String password) {
        // The level is dropped when the presenter was built with a null view.
        if (view != null) {
            view.updatePasswordLevel(interactor.checkPassword(password));
        }
    }

    @Override
    public Boolean checkUserFields(User user, Boolean cgu, String password, String confirmpassword) {
        return interactor.checkFields(user, cgu, password, confirmpassword);
    }

    @Override
    public Profile getOldProfile() {
        return interactor.getOldProfile();
    }

    public void initialize() {

    }
}
