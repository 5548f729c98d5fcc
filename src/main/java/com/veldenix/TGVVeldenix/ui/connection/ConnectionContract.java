/*
 * Pairs the connection screen's view and presenter: the presenter takes a station code and date,
 * and the view receives either a train list or an error message.
 */
package com.veldenix.TGVVeldenix.ui.connection;

import com.veldenix.TGVVeldenix.backend.model.Train;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.Date;
import java.util.List;

public interface ConnectionContract {
    interface View extends BaseView {
        void updateConnection(List<Train> trains);

        void errorConnection(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void initialize();

        void getConnections(String stationCode, Date date);
    }
}
