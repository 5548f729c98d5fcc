/*
 * The contract between the station-information screen and its presenter. The presenter starts a
 * request by station id, and the view receives the grouped accesses and the station contact.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.List;

public interface StationInformationsContract {

    interface View extends BaseView {
        void loadInformations(List<List<Access>> accesses, Contact contact);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * isFirstLoading is boxed and may be null. The station screen always passes null.
         */
        void getInformations(String stationId, Boolean isFirstLoading);
    }

}
