/*
 * Declares asynchronous version retrieval, reported through OnVersionListener as a message or an
 * error.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

public interface VersionInteractor {
    void getVersion(OnVersionListener receiver);

    interface OnVersionListener {
        void onError(String message);
        void onReceive(String message);
    }
}
