/*
 * Connects the views of the create-account layout to the activity's fields by id, casting each
 * view to its declared type. It also hooks the birthday field and the validate button to the
 * activity's click methods through debouncing listeners. The constructor runs the superclass
 * binding first, then fills every field. unbind undoes the same work, clearing each field and
 * detaching both listeners. The two extra fields exist only so unbind can reach the views that
 * hold those listeners.
 */
package com.veldenix.TGVVeldenix.ui.createaccount;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class CreateAccountActivity_ViewBinding<T extends CreateAccountActivity> extends ReturnToolbarActivity_ViewBinding<T> {
    /**
     * Views that carry click listeners, remembered so unbind can detach them.
     */
    private View viewEditBirthday;
    private View viewBtnValidate;

    @UiThread
    public CreateAccountActivity_ViewBinding(final T target, View source) {
        // The superclass binds its own views before this class fills the create-account fields.
        super(target, source);

        View view;
        // The quoted text names the field in the error ButterKnife raises if the id is missing
        // from the layout or the view has another type.
        target.edtCreateAccountLastName = Utils.findRequiredViewAsType(source, R.id.create_account_edit_lastname, "field 'edtCreateAccountLastName'", CustomEditText.class);
        target.edtCreateAccountFirstName = Utils.findRequiredViewAsType(source, R.id.create_account_edit_firstname, "field 'edtCreateAccountFirstName'", CustomEditText.class);
        target.edtCreateAccountEmail = Utils.findRequiredViewAsType(source, R.id.create_account_edit_email, "field 'edtCreateAccountEmail'", CustomEditText.class);
        target.edtCreateAccountPassword = Utils.findRequiredViewAsType(source, R.id.create_account_edit_password, "field 'edtCreateAccountPassword'", CustomEditText.class);
        target.edtCreateAccountConfirmPassword = Utils.findRequiredViewAsType(source, R.id.create_account_edit_confirm_password, "field 'edtCreateAccountConfirmPassword'", CustomEditText.class);
        target.edtCreateAccountPostalCode = Utils.findRequiredViewAsType(source, R.id.create_account_edit_postal_code, "field 'edtCreateAccountPostalCode'", CustomEditText.class);
        target.edtCreateAccountPhone = Utils.findRequiredViewAsType(source, R.id.create_account_edit_phone, "field 'edtCreateAccountPhone'", CustomEditText.class);
        target.edtCreateAccountLoyalty = Utils.findRequiredViewAsType(source, R.id.create_account_edit_loyalty, "field 'edtCreateAccountLoyalty'", CustomEditText.class);
        // Looked up once as a plain View so the same object can be cast into the field, stored for
        // unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.create_account_edit_birthday, "field 'edtCreateAccountBirthday' and method 'onClickBirthdayDate'");
        target.edtCreateAccountBirthday = Utils.castView(view, R.id.create_account_edit_birthday, "field 'edtCreateAccountBirthday'", CustomEditText.class);
        viewEditBirthday = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap opens a single
        // date dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBirthdayDate();
            }
        });
        target.spCountry = Utils.findRequiredViewAsType(source, R.id.create_account_spinner_country, "field 'spCountry'", Spinner.class);
        target.ckCgu = Utils.findRequiredViewAsType(source, R.id.create_account_check_cgu, "field 'ckCgu'", CheckBox.class);
        target.tvLegals = Utils.findRequiredViewAsType(source, R.id.create_account_text_legals, "field 'tvLegals'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.create_account_btn_validate, "field 'btnValidate' and method 'CheckFields'");
        target.btnValidate = Utils.castView(view, R.id.create_account_btn_validate, "field 'btnValidate'", CustomButton.class);
        viewBtnValidate = view;
        // Same debouncing here, so a double tap on validate leads to one CheckFields call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CheckFields();
            }
        });
        // The meter bars are declared as plain Views, so no cast is needed.
        target.vCreateAccountNotEnough = Utils.findRequiredView(source, R.id.create_account_view_not_enough, "field 'vCreateAccountNotEnough'");
        target.vCreateAccountWeak = Utils.findRequiredView(source, R.id.create_account_view_weak, "field 'vCreateAccountWeak'");
        target.vCreateAccountMedium = Utils.findRequiredView(source, R.id.create_account_view_medium, "field 'vCreateAccountMedium'");
        target.vCreateAccountStrong = Utils.findRequiredView(source, R.id.create_account_view_strong, "field 'vCreateAccountStrong'");
        target.tvCreateAccountSecurityLevel = Utils.findRequiredViewAsType(source, R.id.create_account_text_security_level, "field 'tvCreateAccountSecurityLevel'", CustomTextView.class);
        target.tvCreateAccountTextLevel = Utils.findRequiredViewAsType(source, R.id.create_account_text_level, "field 'tvCreateAccountTextLevel'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind, so the fields below are cleared through this
        // typed reference.
        CreateAccountActivity _target = target;

        super.unbind();
        // Every field is set to null, so the activity no longer holds references to the layout's
        // views after unbinding.
        _target.edtCreateAccountLastName = null;
        _target.edtCreateAccountFirstName = null;
        _target.edtCreateAccountEmail = null;
        _target.edtCreateAccountPassword = null;
        _target.edtCreateAccountConfirmPassword = null;
        _target.edtCreateAccountPostalCode = null;
        _target.edtCreateAccountPhone = null;
        _target.edtCreateAccountLoyalty = null;
        _target.edtCreateAccountBirthday = null;
        _target.spCountry = null;
        _target.ckCgu = null;
        _target.tvLegals = null;
        _target.btnValidate = null;
        _target.vCreateAccountNotEnough = null;
        _target.vCreateAccountWeak = null;
        _target.vCreateAccountMedium = null;
        _target.vCreateAccountStrong = null;
        _target.tvCreateAccountSecurityLevel = null;
        _target.tvCreateAccountTextLevel = null;

        // Listeners are removed so the birthday field and button no longer call into the activity.
        viewEditBirthday.setOnClickListener(null);
        viewEditBirthday = null;
        viewBtnValidate.setOnClickListener(null);
        viewBtnValidate = null;
    }
}
