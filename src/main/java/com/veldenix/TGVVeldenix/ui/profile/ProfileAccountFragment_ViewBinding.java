/*
 * Connects ProfileAccountFragment to its layout for ButterKnife. The constructor looks up each
 * bound view in source, assigns it to the fragment's field, and attaches click listeners that
 * forward to the fragment's handler methods. unbind undoes this by nulling the fields and removing
 * the listeners, and it may be called only once per binding.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;

public class ProfileAccountFragment_ViewBinding<T extends ProfileAccountFragment> implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. A null value means the binding has already
   * been cleared.
   */
  protected T target;

  /**
   * The clicked views are kept so that unbind can remove their listeners later.
   */
  private View viewButtonPassword;

  private View viewTextCgu;

  private View viewButtonValidate;

  @UiThread
  public ProfileAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.txtvLastname = Utils.findRequiredViewAsType(source, R.id.profile_account_text_lastname, "field 'txtvLastname'", TextView.class);
    target.txtvFirstname = Utils.findRequiredViewAsType(source, R.id.profile_account_text_firstname, "field 'txtvFirstname'", TextView.class);
    target.txtvBirthdate = Utils.findRequiredViewAsType(source, R.id.profile_account_text_birthdate, "field 'txtvBirthdate'", TextView.class);
    target.txtvEmail = Utils.findRequiredViewAsType(source, R.id.profile_account_text_email, "field 'txtvEmail'", TextView.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.profile_account_spinner_country, "field 'spCountry'", Spinner.class);
    target.edtPostal = Utils.findRequiredViewAsType(source, R.id.profile_account_text_postal, "field 'edtPostal'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.profile_account_text_phone, "field 'edtPhone'", EditText.class);
    target.ckCgu = Utils.findRequiredViewAsType(source, R.id.profile_account_check_cgu, "field 'ckCgu'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.profile_account_button_password, "method 'onClickUpdatePassword'");
    viewButtonPassword = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a burst
    // of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_account_text_cgu, "method 'onClickCgu'");
    viewTextCgu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCgu();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_account_button_validate, "method 'onClickValidate'");
    viewButtonValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise reach the listener views after they were set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtvLastname = null;
    target.txtvFirstname = null;
    target.txtvBirthdate = null;
    target.txtvEmail = null;
    target.spCountry = null;
    target.edtPostal = null;
    target.edtPhone = null;
    target.ckCgu = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it alive.
    viewButtonPassword.setOnClickListener(null);
    viewButtonPassword = null;
    viewTextCgu.setOnClickListener(null);
    viewTextCgu = null;
    viewButtonValidate.setOnClickListener(null);
    viewButtonValidate = null;

    // Cleared last; this null value is what the check at the top of unbind tests.
    this.target = null;
  }
}
