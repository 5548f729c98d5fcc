/*
 * Signs a user into the loyalty programme and keeps the session in VeldenixPreferences.
 * authenticate posts the credentials and stores the returned token. It then calls getInfos, which
 * fetches and stores the profile fields, and getInfos calls getOrdersId, which reads the stored
 * token back to fetch the loyalty orders and store their ids. disconnect removes loyalty orders
 * from OrderStore and clears the token, order ids, money points and status keys. Every callback
 * gets the resultCode the caller passed in, and a failure at any step goes to listener.onError.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.store.LoyaltyStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyAuthResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyInfosResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyOrdersResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Loyalty session state lives in VeldenixPreferences under "account.loyalty" keys: the token itself,
 * the order ids and the profile fields.
 */
public class LoyaltyInteractorImpl implements LoyaltyInteractor {

    /**
     * Takes no token argument and reads the one authenticate stored, so with no stored token it
     * reports an error and sends no request.
     */
    @Override
    public void getOrdersId(final OnRetrievedLoyaltyListener listener, final int resultCode) {
        String token = VeldenixPreferences.getString("account.loyalty", null);
        if (token != null && !token.isEmpty()) {
            new LoyaltyStore().getOrders(token, new ObjectStore.Callback<LoyaltyOrdersResponse>() {
                @Override
                public void onReceive(LoyaltyOrdersResponse data, ObjectStore.Callback.From from) {

                    // Ids keep the order of data.orders. The stored list replaces any earlier one,
                    // and OrderInteractorImpl.getQR checks order ids against it.
                    List<String> ids = new ArrayList<>();

                    for (int i = 0; i < data.orders.size(); i++) {
                        ids.add(data.orders.get(i).id);
                    }

                    VeldenixPreferences.putStringList("account.loyalty.orders", ids);

                    // The listener gets the full order objects, not just the ids that were stored.
                    listener.onRetrievedOrdersIds(data.orders, resultCode);
                }

                @Override
                public void onError(String error) {
                    listener.onError(error, resultCode);
                }
            });
        } else {
            listener.onError("bas token", resultCode);
        }
    }

    @Override
    public void getInfos(final String token, final int resultCode, final OnRetrievedLoyaltyListener listener) {

        new LoyaltyStore().getInfos(token, new ObjectStore.Callback<LoyaltyInfosResponse>() {
            @Override
            public void onReceive(LoyaltyInfosResponse data, ObjectStore.Callback.From from) {

                VeldenixPreferences.putString("account.loyalty.firstname", data.firstname);
                // OrderInteractorImpl.getQR decodes this value as Base64 into the bitmap it shows
                // for loyalty tickets.
                VeldenixPreferences.putString("account.loyalty.qrcode", data.qrImage);
                VeldenixPreferences.putString("account.loyalty.moneypoints", data.moneyPoints);
                VeldenixPreferences.putString("account.loyalty.status", data.loyaltyStatus);

                // getOrdersId is started before onAuthSuccess is called. Whether the order ids are
                // already stored when onAuthSuccess runs depends on when LoyaltyStore answers.
                getOrdersId(listener, resultCode);

                listener.onAuthSuccess(token, resultCode);
            }

            @Override
            public void onError(String error) {
                listener.onError(error, resultCode);
            }
        });
    }

    @Override
    public void authenticate(String loyaltyNumber, String password, String encryptedPassword, final int resultCode, final OnRetrievedLoyaltyListener listener) {
        new LoyaltyStore().postAuth(loyaltyNumber, password, encryptedPassword, new ObjectStore.Callback<LoyaltyAuthResponse>() {
            @Override
            public void onReceive(final LoyaltyAuthResponse data, ObjectStore.Callback.From from) {

                // The token must be stored before getInfos runs, because getOrdersId, reached
                // through getInfos, reads it from this key and not from data.
                VeldenixPreferences.putString("account.loyalty", data.token);
                getInfos(data.token, resultCode, listener);
            }

            @Override
            public void onError(String error) {
                listener.onError(error, resultCode);
            }
        });
    }

    @Override
    public void disconnect(OnRetrievedLoyaltyListener listener) {

        List<Order> orders = new OrderStore().findByLoyalty();

        for (int i = 0; i < orders.size(); i++) {

            // Each loyalty order is removed from the local store one at a time.
            new OrderStore().remove(orders.get(i));
        }

        // The firstname and qrcode keys are not cleared here. With the order ids set to null,
        // getQR skips the stored QR image and asks printTicket instead.
        VeldenixPreferences.putStringList("account.loyalty.orders", null);
        VeldenixPreferences.putString("account.loyalty", null);
        VeldenixPreferences.putString("account.loyalty.moneypoints", null);
        VeldenixPreferences.putString("account.loyalty.status", null);

        // Called only after the removals and preference writes above have run.
        listener.onDisconnectSuccess();

    }
}
