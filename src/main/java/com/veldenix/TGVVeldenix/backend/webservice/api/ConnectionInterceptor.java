/*
 * OkHttp interceptor registered on every client that ApiFactory builds. It checks connectivity
 * before each request.
 */
package com.veldenix.TGVVeldenix.backend.webservice.api;

import android.content.Intent;

import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.ConnectionUtil;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * this class checks the connection before each request.
 */
public class ConnectionInterceptor implements Interceptor {

    // broadcasts a no connection event, or stores the last request time when connected
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // When offline, it broadcasts and still proceeds, so the request then fails through
        // chain.proceed with an I/O error.
        if (!ConnectionUtil.isConnected(VeldenixApplication.getContext())) {
            Intent intent = new Intent();
            intent.setAction("broadcast.action.NO_CONNECTION");
            VeldenixApplication.getContext().sendBroadcast(intent);
        } else {
            // Stored in milliseconds under "request.last_update", only for requests made while
            // connected.
            VeldenixPreferences.putLong("request.last_update", Calendar.getInstance().getTimeInMillis());
        }

        // The request is forwarded unchanged; this interceptor adds no headers.
        return chain.proceed(request);
    }
}
