/*
 * Wires the loyalty fragment's bound fields and click handlers to views in an inflated layout, and
 * later releases them. The constructor looks up each view by id, casts it to the field's declared
 * widget type and stores it on the target. For the three clickable views it also keeps the view
 * privately and attaches a listener that calls a target method. unbind reverses this: it nulls the
 * target's fields, detaches those listeners and drops the target, so a second call throws.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;

public class ImportMyTravelLoyaltyFragment_ViewBinding<T extends ImportMyTravelLoyaltyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept, like the two fields below, only so unbind can remove the click listener installed on
   * that view.
   */
  private View viewEdtLoyaltyNumber2;

  private View viewBtnLoyalty;

  private View viewEdtLoyaltyNumber1;

  @UiThread
  public ImportMyTravelLoyaltyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtLoyaltyNumber = Utils.findRequiredViewAsType(source, R.id.edt_loyalty_number, "field 'edtLoyaltyNumber'", CustomEditText.class);
    // The view with id edt_loyalty_number_2 is the one stored as edtLoyaltyNumberFirst. The
    // description string goes into the error raised when a required view is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.edt_loyalty_number_2, "field 'edtLoyaltyNumberFirst' and method 'onClickLoyaltyFirstNumber'");
    target.edtLoyaltyNumberFirst = Utils.castView(view, R.id.edt_loyalty_number_2, "field 'edtLoyaltyNumberFirst'", CustomEditText.class);
    viewEdtLoyaltyNumber2 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoyaltyFirstNumber();
      }
    });
    target.edtLoyaltyPassword = Utils.findRequiredViewAsType(source, R.id.edt_loyalty_password, "field 'edtLoyaltyPassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_loyalty, "field 'btnLoyalty' and method 'onClickAuth'");
    target.btnLoyalty = Utils.castView(view, R.id.btn_loyalty, "field 'btnLoyalty'", CustomButton.class);
    viewBtnLoyalty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuth();
      }
    });
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'vPassword'", LinearLayout.class);
    // This view gets a click handler but is stored in no field of the target.
    view = Utils.findRequiredView(source, R.id.edt_loyalty_number_1, "method 'onClickLoyaltyText'");
    viewEdtLoyaltyNumber1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoyaltyText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtLoyaltyNumber = null;
    target.edtLoyaltyNumberFirst = null;
    target.edtLoyaltyPassword = null;
    target.btnLoyalty = null;
    target.vPassword = null;

    // Each listener captures the target, so detaching them stops the views from keeping the
    // fragment reachable.
    viewEdtLoyaltyNumber2.setOnClickListener(null);
    viewEdtLoyaltyNumber2 = null;
    viewBtnLoyalty.setOnClickListener(null);
    viewBtnLoyalty = null;
    viewEdtLoyaltyNumber1.setOnClickListener(null);
    viewEdtLoyaltyNumber1 = null;

    this.target = null;
  }
}
