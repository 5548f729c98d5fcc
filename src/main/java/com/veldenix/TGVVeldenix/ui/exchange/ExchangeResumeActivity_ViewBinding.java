/*
 * Connects an ExchangeResumeActivity to its layout. It looks up the ticket frames and price text
 * views by id and stores them in the activity's fields. It also attaches click listeners to the
 * terms text and to the confirm and return buttons, which call onClickCGU, onClickConfirm and
 * onClickReturn. The three clickable views are kept so that unbind can detach their listeners;
 * unbind then nulls every field it set.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class ExchangeResumeActivity_ViewBinding<T extends ExchangeResumeActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  private View viewCgu;

  private View viewButtonConfirm;

  private View viewButtonReturn;

  @UiThread
  public ExchangeResumeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup fails if the id is missing or the view has another type, and the
    // description string names the field in the error.
    target.frameOldTicket = Utils.findRequiredViewAsType(source, R.id.frame_layout_old_ticket, "field 'frameOldTicket'", FrameLayout.class);
    target.frameNewTicket = Utils.findRequiredViewAsType(source, R.id.frame_layout_new_ticket, "field 'frameNewTicket'", FrameLayout.class);
    target.tvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'tvPriceBalance'", TextView.class);
    target.tvPriceFee = Utils.findRequiredViewAsType(source, R.id.tv_price_fee, "field 'tvPriceFee'", TextView.class);
    target.tvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tvPriceAmount'", TextView.class);
    View view;
    // The terms view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_cgu, "field 'tvCgu' and method 'onClickCGU'");
    target.tvCgu = Utils.castView(view, R.id.tv_cgu, "field 'tvCgu'", TextView.class);
    viewCgu = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGU();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_return, "method 'onClickReturn'");
    viewButtonReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturn();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind, so the clearing below still has it.
    T target = this.target;
    super.unbind();

    target.frameOldTicket = null;
    target.frameNewTicket = null;
    target.tvPriceBalance = null;
    target.tvPriceFee = null;
    target.tvPriceAmount = null;
    target.tvCgu = null;

    viewCgu.setOnClickListener(null);
    viewCgu = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewButtonReturn.setOnClickListener(null);
    viewButtonReturn = null;
  }
}
