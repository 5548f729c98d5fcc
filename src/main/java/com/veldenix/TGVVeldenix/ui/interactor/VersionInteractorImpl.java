package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;

import java.util.Date;

/**
 * Imports an order through OrderStore, looked up either by PNR and last name, or by PNR, train
 * number and departure date. A null listener drops all results.
 */
public class VersionInteractorImpl implements ImportMyTravelInteractor {

    @Override
    public void getTravel(String pnr, String lastName, final OnRetrievedTravelListener listener) {
        OrderStore orderStore = new OrderStore();
        orderStore.requestOrderByPassenger(null, pnr, lastName, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order object, From from) {
                if (listener != null) {
                    // Only results that come from the network reach the listener. An order
                    // delivered from any other source is ignored and triggers no callback.
                    if(from == From.NETWORK)
                        listener.onSuccessImport(object);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (listener != null) {
                    listener.onError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getTravel(String pnr, String trainNumber, Date departureDate, final OnRetrievedTravelListener listener) {
        OrderStore orderStore = new OrderStore();
        // The store takes the departure date before the train number, which is the reverse of
        // this method's parameter order.
        orderStore.requestOrderByTrain(null, pnr, departureDate, trainNumber, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order object, From from) {
                if (listener != null) {
                    if(from == From.NETWORK)
                        listener.onSuccessImport(object);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (listener != null) {
                    listener.onError(errorMsg);
                }
            }
        });
    }
}
