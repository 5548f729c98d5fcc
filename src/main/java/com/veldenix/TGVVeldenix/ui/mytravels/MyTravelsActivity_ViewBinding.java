/*
 * Connects MyTravelsActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and attaches debouncing click listeners that call onClickImport,
 * onClickAdd and onClickInstructions. unbind undoes this by clearing those fields and detaching
 * the listeners, which is why the three clickable views are also kept in private fields of the
 * binding. Any id missing from the layout makes the lookup fail during construction.
 */
package com.veldenix.TGVVeldenix.ui.mytravels;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class MyTravelsActivity_ViewBinding<T extends MyTravelsActivity> extends ReturnToolbarActivity_ViewBinding<T> {

    @UiThread
    public MyTravelsActivity_ViewBinding(final T target, View view) {
        super(target, view);
        // The quoted description only names the field or method in the error raised when the id is
        // not found.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.mytravels_recycler, "field 'recyclerView'", RecyclerView.class);
        target.containerLoading = Utils.findRequiredView(view, R.id.mytravels_container_loading, "field 'containerLoading'");
        target.txtvLoadingBold = Utils.findRequiredViewAsType(view, R.id.mytravels_text_loading_bold, "field 'txtvLoadingBold'", TextView.class);
        target.txtvLoading = Utils.findRequiredViewAsType(view, R.id.mytravels_text_loading, "field 'txtvLoading'", TextView.class);
        target.vInstructions = Utils.findRequiredView(view, R.id.view_instructions, "field 'vInstructions'");

        // One lookup serves both the fabAdd field and the onClickImport handler, so the same view
        // is cast for the field and also gets the listener.
        View clickView = Utils.findRequiredView(view, R.id.mytravels_button_import, "field 'fabAdd' and method 'onClickImport'");
        target.fabAdd = Utils.castView(clickView, R.id.mytravels_button_import, "field 'fabAdd'", FloatingActionButton.class);
        // Kept so unbind can still remove the listener after the activity's field has been
        // cleared.
        fabImportView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickImport();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.iv_add, "method 'onClickAdd'");
        addView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAdd();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.text_instructions, "method 'onClickInstructions'");
        instructionsView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInstructions();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the fields below can still be cleared on it
        // afterwards.
        MyTravelsActivity target = this.target;
        super.unbind();

        target.recyclerView = null;
        target.containerLoading = null;
        target.txtvLoadingBold = null;
        target.txtvLoading = null;
        target.vInstructions = null;
        target.fabAdd = null;

        // Removing the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        fabImportView.setOnClickListener(null);
        fabImportView = null;

        addView.setOnClickListener(null);
        addView = null;
        instructionsView.setOnClickListener(null);
        instructionsView = null;
    }

    private View fabImportView;
    private View addView;
    private View instructionsView;
}
