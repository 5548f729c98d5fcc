/*
 * Binds the search result screen's views to its activity fields and routes clicks on two buttons
 * to the activity's handlers. unbind() later clears every field and listener. The constructor
 * finds each view by id in the given source view and fails with the quoted field description if a
 * view is missing or has the wrong type. The two clickable views are also kept in this binding so
 * unbind() can detach their listeners.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  private View viewSncfButton;

  private View viewCffButton;

  @UiThread
  public SearchResultActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.menuRight = Utils.findRequiredViewAsType(source, R.id.action_menu_right, "field 'menuRight'", ActionMenuView.class);
    // This view is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept in viewSncfButton for unbind().
    view = Utils.findRequiredView(source, R.id.search_result_details_text_sncf_button, "field 'tvSNCFButton' and method 'onSNCFClick'");
    target.tvSNCFButton = Utils.castView(view, R.id.search_result_details_text_sncf_button, "field 'tvSNCFButton'", CustomTextView.class);
    viewSncfButton = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main thread, so a fast double tap calls onSNCFClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSNCFClick();
      }
    });
    // Same pattern as the first button, wired to onCFFClick and kept in viewCffButton.
    view = Utils.findRequiredView(source, R.id.search_result_details_text_cff_button, "field 'tvCFFButton' and method 'onCFFClick'");
    target.tvCFFButton = Utils.castView(view, R.id.search_result_details_text_cff_button, "field 'tvCFFButton'", CustomTextView.class);
    viewCffButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCFFClick();
      }
    });
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", CustomTextView.class);
    target.percentContainerButton = Utils.findRequiredViewAsType(source, R.id.search_result_details_layout_button_active, "field 'percentContainerButton'", PercentRelativeLayout.class);
    target.recyclerSegments = Utils.findRequiredViewAsType(source, R.id.recycler_segments, "field 'recyclerSegments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so it is still at hand for clearing
    // the fields below.
    SearchResultActivity target = this.target;
    super.unbind();

    target.menuRight = null;
    target.tvSNCFButton = null;
    target.tvCFFButton = null;
    target.tvOr = null;
    target.percentContainerButton = null;
    target.recyclerSegments = null;

    // Listeners are removed from the kept views so they no longer hold the activity after unbind.
    viewSncfButton.setOnClickListener(null);
    viewSncfButton = null;
    viewCffButton.setOnClickListener(null);
    viewCffButton = null;
  }
}
