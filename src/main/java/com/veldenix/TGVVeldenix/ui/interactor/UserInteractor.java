/*
 * Declares the user operations the UI relies on: current-user and id lookup, update, password
 * strength grading, sign-up field validation and reading an older stored profile.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.database.migration.Profile;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;

public interface UserInteractor {
    User getCurrentUser();
    User getUserById(String userId);
    void updateUser(User user);
    UserInteractorImpl.PasswordLevel checkPassword(String password);
    Boolean checkFields(com.veldenix.TGVVeldenix.backend.model.legacy.User newUser, Boolean cgu, String password, String passwordOther);
    Profile getOldProfile();
}
