/*
 * RecyclerView adapter that inflates item_menu for each row, shows each MenuItem's wording and
 * reports clicks to the MenuListener given at construction. The item list is held by reference and
 * not copied, so changes to it show only after the adapter is notified. Each row passes only its
 * deeplink string to the listener.
 */
package com.veldenix.TGVVeldenix.ui.home.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.home.menu.model.MenuItem;

import java.util.List;

/**
 * Rows of the Home drawer menu, one per entry of json/menu.json. A click hands the entry's
 * deeplink to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolderMenu> {

    public interface MenuListener {
        void onClickMenu(String deeplink);
    }

    private List<MenuItem> items;
    private MenuListener listener;

    public MenuAdapter(List<MenuItem> items, MenuListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolderMenu onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new ViewHolderMenu(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderMenu holder, int position) {
        // final so the anonymous click listener can capture it.
        final MenuItem item = items.get(position);

        holder.tvText.setText(item.wording);
        // A new listener is set on every bind, so a recycled holder reports the item it shows now,
        // not the one it showed before.
        holder.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deeplink is passed as stored, so a null deeplink reaches the listener as
                // null.
                listener.onClickMenu(item.deeplink);
            }
        });
    }

    /**
     * A null list (menu.json without items) shows no rows.
     */
    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    static class ViewHolderMenu extends RecyclerView.ViewHolder {

        TextView tvText;

        ViewHolderMenu(View view) {
            super(view);
            // Looked up once per holder, so binding a row does not repeat findViewById.
            tvText = view.findViewById(R.id.item_menu_text);
        }
    }
}
