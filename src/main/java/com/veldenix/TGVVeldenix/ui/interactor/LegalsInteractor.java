/*
 * Declares an asynchronous fetch of legal texts for a numeric category, with results or an error
 * reported to a listener.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Legal;

import java.util.List;

public interface LegalsInteractor {
    void getLegals(OnRetrievedLegalsListener listener, int category);
    public interface OnRetrievedLegalsListener{
        void onSuccess(List<Legal> legals);
        void onError(String msgError);
    }
}
