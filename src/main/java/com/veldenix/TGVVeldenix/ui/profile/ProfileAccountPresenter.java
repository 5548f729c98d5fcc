/*
 * Sits between the account view and a UserInteractorImpl created in the constructor. initialize
 * loads the current user and pushes it to the view, and save hands an edited user to the
 * interactor.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractorImpl;

public class ProfileAccountPresenter implements ProfileAccountContract.Presenter {

    private ProfileAccountContract.View view;
    private UserInteractor interactor;
    private User user;

    public ProfileAccountPresenter(ProfileAccountContract.View view) {
        this.view = view;
        interactor = new UserInteractorImpl();
    }

    @Override
    public void initialize() {
        // Called from the fragment's onViewCreated, so the view's fields are already bound when
        // load runs.
        user = interactor.getCurrentUser();
        view.load(user);
    }

    @Override
    public void save(User user) {
        interactor.updateUser(user);
    }
}
