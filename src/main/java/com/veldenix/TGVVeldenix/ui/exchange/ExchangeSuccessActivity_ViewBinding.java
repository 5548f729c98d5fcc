/*
 * Connects the activity's annotated fields to views in its inflated layout, and the two buttons to
 * onClickReturn and onClickOk. The constructor runs after the base toolbar binding and looks up
 * every view by id. The required-view lookups throw, naming the field in the message, when an id
 * is missing from the layout. unbind runs the base teardown, then nulls each field and detaches
 * both click listeners.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it.
 */
public class ExchangeSuccessActivity_ViewBinding<T extends ExchangeSuccessActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  /**
   * Both button views are kept so unbind can remove their listeners.
   */
  private View viewButtonReturn;
  private View viewButtonOk;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.button_return, "field 'btnReturn' and method 'onClickReturn'");
    target.btnReturn = Utils.castView(view, R.id.button_return, "field 'btnReturn'", Button.class);
    viewButtonReturn = view;
    // The debouncing listener drops extra taps until the main thread re-enables clicks, so a
    // double tap does not send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'onClickOk'");
    target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", Button.class);
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOk();
      }
    });
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvTransactionDetails = Utils.findRequiredViewAsType(source, R.id.tv_transaction_details, "field 'tvTransactionDetails'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantId = Utils.findRequiredViewAsType(source, R.id.tv_merchant_id, "field 'tvMerchantId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tvTransactionId'", TextView.class);
    target.tvAuthorisationId = Utils.findRequiredViewAsType(source, R.id.tv_authorisation_id, "field 'tvAuthorisationId'", TextView.class);
    // Bound as a plain View without a cast, because only its visibility is toggled.
    target.vAuthorisationId = Utils.findRequiredView(source, R.id.container_authorisation_id, "field 'vAuthorisationId'");
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvAccepted = Utils.findRequiredViewAsType(source, R.id.tv_accepted, "field 'tvAccepted'", TextView.class);
    target.layoutReceipt = Utils.findRequiredViewAsType(source, R.id.layout_receipt, "field 'layoutReceipt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the base teardown runs, so the fields below can still be cleared
    // through it.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvContent = null;
    target.btnReturn = null;
    target.btnOk = null;
    target.tvTransactionType = null;
    target.tvTransactionDetails = null;
    target.tvTransactionDate = null;
    target.tvMerchantName = null;
    target.tvMerchantId = null;
    target.tvAmount = null;
    target.tvTransactionId = null;
    target.tvAuthorisationId = null;
    target.vAuthorisationId = null;
    target.tvPaymentType = null;
    target.tvCardNumber = null;
    target.tvAccepted = null;
    target.layoutReceipt = null;

    // Removing the listeners stops the buttons from holding references to the activity after
    // unbinding.
    viewButtonReturn.setOnClickListener(null);
    viewButtonReturn = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
