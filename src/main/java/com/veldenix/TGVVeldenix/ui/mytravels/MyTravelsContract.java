package com.veldenix.TGVVeldenix.ui.mytravels;

import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.List;

/**
 * Contract to manage the my travels page business
 */
public interface MyTravelsContract {

    /**
     * update() receives null or empty when there is nothing to show, and the view must handle
     * both.
     */
    interface View extends BaseView {

        /**
         * Update the view with a set of segments
         *
         * @param segments to display
         */
        void update(List<Segment> segments);

        /**
         * Show loading screen
         */
        void showLoader();

        /**
         * Hide loading
         */
        void hideBanner();

    }


    interface Presenter extends BasePresenter<MyTravelsContract.View> {

        /**
         * Initialize the presenter.
         */
        void initialize();

    }
}
