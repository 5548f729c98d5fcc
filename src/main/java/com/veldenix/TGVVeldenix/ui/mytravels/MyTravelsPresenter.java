/*
 * Loads the travel segments through an OrderInteractorImpl and hands them to the view, calling
 * showLoader before the fetch and hideBanner after it. All three calls run in order on the
 * caller's thread within initialize. MyTravelsActivity calls initialize from onCreate and, after
 * an import, from onResume.
 */
package com.veldenix.TGVVeldenix.ui.mytravels;

import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.List;

/**
 * Implementation of mytravels contract
 */
public class MyTravelsPresenter implements MyTravelsContract.Presenter {

    private MyTravelsContract.View view;
    private OrderInteractor orderInteractor;

    public MyTravelsPresenter(MyTravelsContract.View view) {
        this.view = view;
        this.orderInteractor = new OrderInteractorImpl();
    }

    @Override
    public void initialize() {
        view.showLoader();

        List<Segment> segments = orderInteractor.getSegments();

        // Update view
        view.update(segments);

        view.hideBanner();

    }
}
