/*
 * Date adapter for year-month-day dates with no time part.
 */
package com.veldenix.TGVVeldenix.backend.webservice.adapter;

public class ShortDateAdapter extends DateAdapter {

    public ShortDateAdapter() {
        super("yyyy-MM-dd");
    }
}
