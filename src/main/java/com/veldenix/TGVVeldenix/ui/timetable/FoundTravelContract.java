/*
 * Pairs the timetable results screen with its presenter: the presenter runs one journey search per
 * leg and reports each result or failure back through the view.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.Date;

public interface FoundTravelContract {

    interface View extends BaseView {
        /**
         * isGoing echoes the flag given to getInformations and tells which leg the response
         * answers.
         */
        void update(ListJourneySearchResponse listJourneySearchResponse, boolean isGoing);

        /**
         * A failed search; a null message stands for the generic server error.
         */
        void error(String message);
    }


    interface Presenter extends BasePresenter<View> {
        void getInformations(String stationGoingId, String stationComingId, Date date, boolean isGoing);
    }
}
