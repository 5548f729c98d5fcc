/*
 * Wires the manual import fragment's bound fields and two click handlers to views in an inflated
 * layout, then releases them. The constructor looks up ten views by id and stores them on the
 * target, casting each to the field's declared widget type except the two separator lines, which
 * stay plain views. The departure date field and the import button also get listeners that call
 * the fragment's handlers. unbind nulls every field, detaches the two listeners and drops the
 * target, so it can run once; a second call throws.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomCheckBox;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class ImportMyTravelManualFragment_ViewBinding<T extends ImportMyTravelManualFragment> implements Unbinder {
  protected T target;

  /**
   * Held, like viewBtnImport, only so unbind can clear the listener set on that view.
   */
  private View viewEditDepartureDate;

  private View viewBtnImport;

  @UiThread
  public ImportMyTravelManualFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ckETicket = Utils.findRequiredViewAsType(source, R.id.import_my_travel_check_e_ticket, "field 'ckETicket'", CustomCheckBox.class);
    target.edtPnrReference = Utils.findRequiredViewAsType(source, R.id.import_my_travel_edit_pnr_reference, "field 'edtPnrReference'", CustomEditText.class);
    target.edtPassengerName = Utils.findRequiredViewAsType(source, R.id.import_my_travel_edit_passenger_name, "field 'edtPassengerName'", CustomEditText.class);
    target.edtTrainNumber = Utils.findRequiredViewAsType(source, R.id.import_my_travel_edit_train_number, "field 'edtTrainNumber'", CustomEditText.class);
    target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.import_my_travel_text_date, "field 'tvDateLabel'", CustomTextView.class);
    target.vTopLine = Utils.findRequiredView(source, R.id.import_my_travel_view_top_line, "field 'vTopLine'");
    target.containerDateSpinner = Utils.findRequiredViewAsType(source, R.id.import_my_travel_date_container, "field 'containerDateSpinner'", RelativeLayout.class);
    // Looked up once and used both for the field and for the click listener that opens the date
    // picker.
    view = Utils.findRequiredView(source, R.id.import_my_travel_edit_departure_date, "field 'edtDepartureDate' and method 'onClickDepartureDate'");
    target.edtDepartureDate = Utils.castView(view, R.id.import_my_travel_edit_departure_date, "field 'edtDepartureDate'", CustomEditText.class);
    viewEditDepartureDate = view;
    // Debouncing keeps a quick double tap from opening two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepartureDate();
      }
    });
    target.vBottomLine = Utils.findRequiredView(source, R.id.import_my_travel_view_bottom_line, "field 'vBottomLine'");
    view = Utils.findRequiredView(source, R.id.import_my_travel_btn_import, "field 'btnImportTicket' and method 'onClickImport'");
    target.btnImportTicket = Utils.castView(view, R.id.import_my_travel_btn_import, "field 'btnImportTicket'", CustomButton.class);
    viewBtnImport = view;
    // Likewise stops a double tap on import from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the fragment object lives on.
    target.ckETicket = null;
    target.edtPnrReference = null;
    target.edtPassengerName = null;
    target.edtTrainNumber = null;
    target.tvDateLabel = null;
    target.vTopLine = null;
    target.containerDateSpinner = null;
    target.edtDepartureDate = null;
    target.vBottomLine = null;
    target.btnImportTicket = null;

    viewEditDepartureDate.setOnClickListener(null);
    viewEditDepartureDate = null;
    viewBtnImport.setOnClickListener(null);
    viewBtnImport = null;

    this.target = null;
  }
}
