/*
 * Re-checks connectivity on every broadcast it receives and reports the result to each registered
 * listener, calling networkConnected or networkDisconnected. The last state is kept, so a listener
 * added later is told at once, but only after at least one broadcast has set it.
 */
package com.veldenix.TGVVeldenix.backend.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldenix.TGVVeldenix.util.ConnectionUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Null until the first broadcast, and while it is null, notifyState tells no one.
     */
    protected Boolean connected;

    protected List<NetworkChangeReceiverListener> listeners;

    public NetworkChangeReceiver() {
        super();
        this.listeners = new ArrayList<>();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        this.connected = ConnectionUtil.isConnected(context);
        this.notifyStateToAll();
    }

    private void notifyStateToAll() {
        for (NetworkChangeReceiverListener listener : this.listeners) {
            this.notifyState(listener);
        }
    }

    /**
     * Null listeners in the list are skipped rather than called.
     */
    private void notifyState(NetworkChangeReceiverListener listener) {
        if (this.connected != null && listener != null) {
            if (this.connected) {
                listener.networkConnected();
            } else {
                listener.networkDisconnected();
            }
        }
    }

    public void addListener(NetworkChangeReceiverListener listener) {
        // ArrayList allows duplicates, so adding the same listener twice makes it notified twice
        // per broadcast.
        this.listeners.add(listener);
        this.notifyState(listener);
    }

    public void removeListener(NetworkChangeReceiverListener listener) {
        // Removes only the first occurrence of a listener added more than once.
        this.listeners.remove(listener);
    }
}
