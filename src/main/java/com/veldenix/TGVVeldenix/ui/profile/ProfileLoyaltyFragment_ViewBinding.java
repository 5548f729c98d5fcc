/*
 * Binds ProfileLoyaltyFragment's four text views and forwards clicks on the advantage text to
 * onClickAdvantage. unbind clears them and may run only once.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class ProfileLoyaltyFragment_ViewBinding<T extends ProfileLoyaltyFragment> implements Unbinder {
  protected T target;

  private View viewTextAdvantage;

  @UiThread
  public ProfileLoyaltyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtvCardLabel = Utils.findRequiredViewAsType(source, R.id.profile_loyalty_text_card_label, "field 'txtvCardLabel'", TextView.class);
    target.txtvCardNumber = Utils.findRequiredViewAsType(source, R.id.profile_loyalty_text_card_number, "field 'txtvCardNumber'", TextView.class);
    target.txtvPointsMoneyValue = Utils.findRequiredViewAsType(source, R.id.profile_loyalty_text_points_money_value, "field 'txtvPointsMoneyValue'", TextView.class);
    // The advantage view is both a field and a click target. It is fetched once, cast with
    // castView, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.profile_loyalty_text_advantage, "field 'txtvAdvantage' and method 'onClickAdvantage'");
    target.txtvAdvantage = Utils.castView(view, R.id.profile_loyalty_text_advantage, "field 'txtvAdvantage'", TextView.class);
    viewTextAdvantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdvantage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtvCardLabel = null;
    target.txtvCardNumber = null;
    target.txtvPointsMoneyValue = null;
    target.txtvAdvantage = null;

    // Removing the listener releases its captured reference to the fragment.
    viewTextAdvantage.setOnClickListener(null);
    viewTextAdvantage = null;

    this.target = null;
  }
}
