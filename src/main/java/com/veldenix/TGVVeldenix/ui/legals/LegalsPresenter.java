/*
 * Fetches Legal entries through a LegalsInteractorImpl and passes a successful result to the view.
 */
package com.veldenix.TGVVeldenix.ui.legals;

import com.veldenix.TGVVeldenix.backend.model.Legal;
import com.veldenix.TGVVeldenix.ui.interactor.LegalsInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.LegalsInteractorImpl;

import java.util.List;

public class LegalsPresenter implements LegalsContract.Presenter, LegalsInteractor.OnRetrievedLegalsListener {

    private LegalsContract.View view;
    private LegalsInteractor interactor;

    public LegalsPresenter(LegalsContract.View view) {
        this.view = view;
        this.interactor = new LegalsInteractorImpl();
    }

    @Override
    public void initialize(int type) {
        // The presenter is its own listener, so the interactor's answer comes back to onSuccess or
        // onError here.
        interactor.getLegals(this, type);
    }

    @Override
    public void onSuccess(List<Legal> legals) {
        // The whole list goes to the view, which picks the entry to show by its type string.
        view.load(legals);
    }

    @Override
    public void onError(String errorMessage) {
    }
}
