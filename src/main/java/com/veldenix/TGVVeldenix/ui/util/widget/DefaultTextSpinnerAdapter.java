package com.veldenix.TGVVeldenix.ui.util.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a SpinnerAdapter and puts a "nothing selected" row in front of its rows. Position 0 is
 * that row, and position n (n >= 1) is row n - 1 of the wrapped adapter, so a Spinner shows the
 * default text until the user picks something.
 */
public class DefaultTextSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /** Number of rows added in front of the wrapped adapter's rows. */
    private static final int EXTRA = 1;

    private SpinnerAdapter adapter;
    private int nothingSelectedLayout;
    private Context context;
    private LayoutInflater layoutInflater;

    public DefaultTextSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout, Context context) {
        this.adapter = adapter;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * convertView is never handed on: it may be the default row, which the wrapped adapter cannot
     * reuse.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0)
            return layoutInflater.inflate(nothingSelectedLayout, parent, false);
        return adapter.getView(position - EXTRA, null, parent);
    }

    /**
     * The default text is not a choice: in the drop-down list, position 0 is an empty row.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0)
            return new View(context);
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    @Override
    public int getCount() {
        return adapter.getCount() + EXTRA;
    }

    /**
     * Null for the default row.
     */
    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    /**
     * -1 for the default row.
     */
    @Override
    public long getItemId(int position) {
        return position == 0 ? -1 : adapter.getItemId(position - EXTRA);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }
}
