/*
 * Declares a fetch of upcoming travel segments, which only reports success.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Segment;

import java.util.List;

public interface HomeInteractor {
    void getNextTravels(OnRetrievedTravelsListener listener);
    public interface OnRetrievedTravelsListener{
        void onSuccess(List<Segment> segments);
    }
}
