/*
 * Fetches legal texts from LegalStore, choosing the request by category, and forwards the list or
 * the error to the listener if one is set. Both branches share identical null-guarded callbacks.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.model.Legal;
import com.veldenix.TGVVeldenix.backend.store.LegalStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;

import java.util.List;

public class LegalsInteractorImpl implements LegalsInteractor {

    @Override
    public void getLegals(final OnRetrievedLegalsListener listener, int category) {
        // Only category 1 requests the legal notices, and every other value (0, 2, -1) falls
        // through to requestCgu.
        if(category == 1)
            new LegalStore().requestLegals(new ObjectStore.Callback<List<Legal>>() {
                @Override
                public void onReceive(List<Legal> object, From from) {
                    if (listener != null)
                        listener.onSuccess(object);
                }

                @Override
                public void onError(String msgError) {
                    if (listener != null)
                        listener.onError(msgError);
                }
            });
        else
            new LegalStore().requestCgu(new ObjectStore.Callback<List<Legal>>() {
                @Override
                public void onReceive(List<Legal> object, From from) {
                    if (listener != null)
                        listener.onSuccess(object);
                }

                @Override
                public void onError(String msgError) {
                    if (listener != null)
                        listener.onError(msgError);
                }
            });
    }
}
