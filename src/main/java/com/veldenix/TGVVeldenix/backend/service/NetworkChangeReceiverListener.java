/*
 * Callbacks that NetworkChangeReceiver uses to report connectivity state changes.
 */
package com.veldenix.TGVVeldenix.backend.service;

public interface NetworkChangeReceiverListener {
    void networkConnected();
    void networkDisconnected();
}
