/*
 * Binds GateActivity's views. The constructor finds the three gate buttons in the given root view
 * and stores the create button in the activity's field. It gives each button a debouncing click
 * listener that calls the matching handler on the target. It keeps its own reference to each view
 * so unbind can detach the listeners and drop every reference.
 */
package com.veldenix.TGVVeldenix.ui.gate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;

public class GateActivity_ViewBinding<T extends GateActivity> implements Unbinder {
  protected T target;

  private View viewBtnCreate;

  private View viewBtnConnect;

  private View viewBtnNoAccount;

  @UiThread
  public GateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and this description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.gate_btn_create, "field 'btnCreate' and method 'onClickCreateAccount'");
    target.btnCreate = Utils.castView(view, R.id.gate_btn_create, "field 'btnCreate'", CustomButton.class);
    viewBtnCreate = view;
    // A debouncing listener drops clicks that arrive while one is still being handled, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.gate_btn_sncf_connect, "method 'onClickConnect'");
    viewBtnConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.gate_btn_noaccount, "method 'onClickHome'");
    viewBtnNoAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of touching
    // views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCreate = null;

    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
    viewBtnConnect.setOnClickListener(null);
    viewBtnConnect = null;
    viewBtnNoAccount.setOnClickListener(null);
    viewBtnNoAccount = null;

    this.target = null;
  }
}
