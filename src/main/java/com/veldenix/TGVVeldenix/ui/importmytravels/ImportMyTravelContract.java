package com.veldenix.TGVVeldenix.ui.importmytravels;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.Date;

/**
 * Manual import screen. Each request ends in either an error message or the imported Order.
 */
public interface ImportMyTravelContract {

    interface View extends BaseView {
        void errorImportTravel(final String message);

        void successImportTravel(final Order travel);
    }

    interface Presenter extends BasePresenter<View> {
        void getTravel(final String pnr,
                       final String lastName);

        /**
         * Same as the overload above, with a train number and a departure date in place of the
         * last name.
         */
        void getTravel(final String pnr,
                       final String trainNumber,
                       final Date departureDate);
    }
}
