/*
 * Common RecyclerView holder base for these rows. Its package-private constructor lets only
 * subclasses in this package call it.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {
    ViewHolder(View itemView) {
        super(itemView);
    }
}
