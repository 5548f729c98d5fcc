/*
 * Date adapter for timestamps with seconds and a numeric zone offset.
 */
package com.veldenix.TGVVeldenix.backend.webservice.adapter;

public class FullDateAdapter extends DateAdapter {

    public FullDateAdapter() {
        super("yyyy-MM-dd'T'HH:mm:ssZ");
    }
}
