/*
 * Contract between the loyalty-card import screen and its presenter. The presenter authenticates
 * with a number, a password and an optional refresh token, or disconnects, and reports back
 * through the success, error and disconnect callbacks.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface ImportMyTravelLoyaltyContract {

    interface View extends BaseView {
        void successImportTravels();
        void onError(final String error);
        void disconnectSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void authenticate(final String numero, final String password, final String refreshtoken);
        void disconnect();

    }
}
