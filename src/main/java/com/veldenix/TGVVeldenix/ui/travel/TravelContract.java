/*
 * Pairs the travel detail screen with its presenter: the view is handed segments to show, errors
 * and station-info results, and the presenter is told which segment to load, which to refresh and
 * which station to look up.
 */
package com.veldenix.TGVVeldenix.ui.travel;

import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface TravelContract {

    interface View extends BaseView {

        void load(Segment segment);
        void showError(String message);
        void refresh(Segment segment);
        /**
         * isDeparture names the end of the segment the result is for, matching the flag passed to
         * getInformations.
         */
        void updateStationInfo(Boolean isDeparture);

    }

    interface Presenter extends BasePresenter<View> {

        void initialize(String segmentId);
        void refresh(Segment segment);
        void getInformations(String stationId, Boolean isDeparture);

    }
}
