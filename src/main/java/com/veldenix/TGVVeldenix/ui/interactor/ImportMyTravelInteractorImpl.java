/*
 * Imports an order from OrderStore by booking reference, using either a last name or a train
 * number with a date. Only a result the store reports as coming from the network reaches
 * onSuccessImport, and errors are always forwarded. Both overloads follow the same pattern and
 * allow a null listener.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;

import java.util.Date;

public class ImportMyTravelInteractorImpl implements ImportMyTravelInteractor {

    @Override
    public void getTravel(String pnr, String lastName, final OnRetrievedTravelListener listener) {
        new OrderStore().requestOrderByPassenger(null, pnr, lastName, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order object, From from) {
                // A result whose From value is anything other than NETWORK is dropped with no
                // callback at all, so a listener reacts only to a fresh server answer.
                if(listener!=null && from == From.NETWORK)
                    listener.onSuccessImport(object);
            }

            @Override
            public void onError(String msgError) {
                if(listener!=null)
                    listener.onError(msgError);
            }
        });
    }

    @Override
    public void getTravel(String pnr,String trainNumber, Date date, final OnRetrievedTravelListener listener) {
        new OrderStore().requestOrderByTrain(null, pnr, date, trainNumber, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order object, From from) {
                // Like the last-name overload, only a NETWORK result is imported, and any other
                // source produces no callback.
                if(listener!=null && from == From.NETWORK)
                    listener.onSuccessImport(object);
            }

            @Override
            public void onError(String msgError) {
                if(listener!=null)
                    listener.onError(msgError);
            }
        });
    }
}
