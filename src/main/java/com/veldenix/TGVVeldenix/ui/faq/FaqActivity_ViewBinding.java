/*
 * Binds FaqActivity's views: the constructor finds the recycler and contact button in source and
 * routes button clicks to onClickContact; unbind removes both bindings.
 */
package com.veldenix.TGVVeldenix.ui.faq;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class FaqActivity_ViewBinding<T extends FaqActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  private View contactButton;

  @UiThread
  public FaqActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.faq_recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.faq_button_contact, "method 'onClickContact'");
    contactButton = view;
    // The debouncing listener ignores clicks that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContact();
      }
    });
  }

  @Override
  public void unbind() {
    // target is taken into a local before super.unbind, so this class can still clear its field
    // afterwards.
    T target = this.target;
    super.unbind();
    target.recyclerView = null;

    // Removing the listener drops the anonymous class that holds the activity.
    contactButton.setOnClickListener(null);
    contactButton = null;
  }
}
