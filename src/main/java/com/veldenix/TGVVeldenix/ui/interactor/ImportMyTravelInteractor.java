package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Order;

import java.util.Date;

public interface ImportMyTravelInteractor {
    /**
     * Looks up an order by email, booking reference and date; the other overload uses the last
     * name instead.
     */
    void getTravel(String email, String pnr,Date date,OnRetrievedTravelListener listener);
    void getTravel(String lastName, String pnr,OnRetrievedTravelListener listener);
    public interface OnRetrievedTravelListener{
        void onError(String msgError);
        void onSuccessImport(Order order);
    }
}
