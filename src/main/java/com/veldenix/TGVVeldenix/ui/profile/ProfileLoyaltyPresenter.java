/*
 * Loads the current user from a UserInteractorImpl made in the constructor and passes it to the
 * view's load.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractorImpl;

public class ProfileLoyaltyPresenter implements ProfileLoyaltyContract.Presenter {

    private ProfileLoyaltyContract.View view;
    private UserInteractor interactor;
    private User user;

    public ProfileLoyaltyPresenter(ProfileLoyaltyContract.View view) {
        this.view = view;
        interactor = new UserInteractorImpl();
    }

    @Override
    public void initialize() {
        // Called from onViewCreated, after the fragment's views are bound.
        user = interactor.getCurrentUser();
        view.load(user);
    }
}
