/*
 * Declares the loyalty-account operations: authentication, fetching infos by token, listing order
 * ids and disconnecting, all reported through one listener. Most requests and most callbacks carry
 * an int state next to their data.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;

import java.util.List;

public interface LoyaltyInteractor {
    void authenticate(String loyaltyNumber, String password, String encryptedPassword, int state, OnRetrievedLoyaltyListener listener);
    void getInfos(String token,int state,OnRetrievedLoyaltyListener listener);
    void getOrdersId(OnRetrievedLoyaltyListener listener,int state);
    void disconnect(OnRetrievedLoyaltyListener listener);
    /**
     * onError appears in two forms, one with state and one without, matching the operations that
     * take a state and the one, disconnect, that does not.
     */
    public interface OnRetrievedLoyaltyListener{
        void onAuthSuccess(String token, int state);
        void onError(String msgError, int state);
        void onError(String msgError);
        void onRetrievedOrdersIds(List<ROrderId> orderIdList, int state);
        void onDisconnectSuccess();
    }
}
