package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Order;

import java.util.Date;

public interface ImportMyTravelInteractor {
    /**
     * Looks up an order by booking reference, train number and date; the other overload uses the
     * last name instead of the train number and date.
     */
    void getTravel(String pnr, String trainNumber,Date date,OnRetrievedTravelListener listener);
    void getTravel(String pnr, String lastName,OnRetrievedTravelListener listener);
    public interface OnRetrievedTravelListener{
        void onError(String msgError);
        void onSuccessImport(Order order);
    }
}
