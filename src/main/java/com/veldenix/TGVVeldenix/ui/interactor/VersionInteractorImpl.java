package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;

import java.util.Date;

/**
 * Imports an order through OrderStore, looked up either by family name and Veldenix reference, or by
 * last name, departure date and TGV reference. A null listener drops all results.
 */
public class VersionInteractorImpl implements ImportMyTravelInteractor {

    @Override
    public void getTravel(String familyName, String veldenixReference, final OnRetrievedTravelListener listener) {
        OrderStore orderStore = new OrderStore();
        OnRetrievedTravelListener listener1 = listener;
        orderStore.requestOrderByPassenger(null, familyName, veldenixReference, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order object, From from) {
                if (listener1 != null) {
                    // Only results that come from the network reach the listener. An order
                    // delivered from any other source is ignored and triggers no callback.
                    if(from == From.NETWORK)
                        listener1.onSuccessImport(object);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (listener1 != null) {
                    listener1.onError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getTravel(String lastName, String tgvReference, Date departureDate, final OnRetrievedTravelListener listener) {
        OrderStore orderStore = new OrderStore();
        OnRetrievedTravelListener listener1 = listener;
        // The store takes the departure date before the reference, which is the reverse of this
        // method's parameter order.
        orderStore.requestOrderByTrain(null, lastName, departureDate, tgvReference, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order object, From from) {
                if (listener1 != null) {
                    if(from == From.NETWORK)
                        listener1.onSuccessImport(object);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (listener1 != null) {
                    listener1.onError(errorMsg);
                }
            }
        });
    }
}
