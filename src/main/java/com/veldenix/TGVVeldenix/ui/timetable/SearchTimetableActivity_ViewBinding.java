/*
 * Connects SearchTimetableActivity to its layout by looking up each view by id, assigning it to
 * the activity's field and routing its clicks to the matching handler method. The constructor must
 * run before the activity uses those fields, and unbind undoes the wiring when the screen goes
 * away. Each clickable view is also kept in a field of this class so that unbind can remove its
 * listener. Every listener is a DebouncingOnClickListener, which drops rapid repeat clicks before
 * forwarding to the activity.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

public class SearchTimetableActivity_ViewBinding<T extends SearchTimetableActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  /**
   * References kept only so unbind can detach the click listeners; the arrow-switch view has no
   * activity field, so viewArrowSwitch is its only reference here.
   */
  private View viewEditDeparture;

  private View viewEditDestination;

  private View viewTextOneway;

  private View viewTextReturn;

  private View viewButtonSeeResults;

  private View viewEditDepartureDate;

  private View viewEditReturnDate;

  private View viewArrowSwitch;

  /**
   * Utils.findRequiredView raises an error naming the field and method in its description string
   * if the id is missing, and castView checks the view against the expected widget class before
   * assigning it.
   */
  @UiThread
  public SearchTimetableActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.search_timetable_edit_departure, "field 'edtDeparture' and method 'onTextDepartureClick'");
    target.edtDeparture = Utils.castView(view, R.id.search_timetable_edit_departure, "field 'edtDeparture'", CustomEditText.class);
    viewEditDeparture = view;
    // Each click is forwarded to the activity method named in the lookup description, for example
    // onTextDepartureClick for the departure field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextDepartureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_timetable_edit_destination, "field 'edtDestination' and method 'onTextDestinationClick'");
    target.edtDestination = Utils.castView(view, R.id.search_timetable_edit_destination, "field 'edtDestination'", CustomEditText.class);
    viewEditDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextDestinationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_timetable_text_oneway, "field 'tvOneway' and method 'oneWayClick'");
    target.tvOneway = Utils.castView(view, R.id.search_timetable_text_oneway, "field 'tvOneway'", CustomTextView.class);
    viewTextOneway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_timetable_text_return, "field 'tvReturn' and method 'returnClick'");
    target.tvReturn = Utils.castView(view, R.id.search_timetable_text_return, "field 'tvReturn'", CustomTextView.class);
    viewTextReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_timetable_button_seeresults, "field 'btnSeeResults' and method 'onSeeResultsCLick'");
    target.btnSeeResults = Utils.castView(view, R.id.search_timetable_button_seeresults, "field 'btnSeeResults'", CustomButton.class);
    viewButtonSeeResults = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeResultsCLick();
      }
    });
    // These three views are only assigned to fields and get no listener, so findRequiredViewAsType
    // does the lookup and type check in one call.
    target.vhistoryContainer = Utils.findRequiredViewAsType(source, R.id.search_timetable_history_container, "field 'vhistoryContainer'", RelativeLayout.class);
    target.recyclervHistory = Utils.findRequiredViewAsType(source, R.id.search_timetable_recycle_v_history, "field 'recyclervHistory'", RecyclerView.class);
    target.vReturnDateContainer = Utils.findRequiredViewAsType(source, R.id.search_timetable_return_date_container, "field 'vReturnDateContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_timetable_edit_departure_date, "field 'edtDepartureDate' and method 'onDepartureClick'");
    target.edtDepartureDate = Utils.castView(view, R.id.search_timetable_edit_departure_date, "field 'edtDepartureDate'", CustomEditText.class);
    viewEditDepartureDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_timetable_edit_return_date, "field 'edtReturnDate' and method 'onReturnClick'");
    target.edtReturnDate = Utils.castView(view, R.id.search_timetable_edit_return_date, "field 'edtReturnDate'", CustomEditText.class);
    viewEditReturnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
    // The arrow-switch image is wired only for clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.search_timetable_im_arrow_switch, "method 'onSwitchArrowClick'");
    viewArrowSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchArrowClick();
      }
    });
  }

  /**
   * The target is read into a local before super.unbind() runs, so clearing the activity's fields
   * does not depend on what the parent leaves in this.target. Listeners are then removed and
   * references dropped, so neither the views nor the activity are held after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.edtDeparture = null;
    target.edtDestination = null;
    target.tvOneway = null;
    target.tvReturn = null;
    target.btnSeeResults = null;
    target.vhistoryContainer = null;
    target.recyclervHistory = null;
    target.vReturnDateContainer = null;
    target.edtDepartureDate = null;
    target.edtReturnDate = null;

    viewEditDeparture.setOnClickListener(null);
    viewEditDeparture = null;
    viewEditDestination.setOnClickListener(null);
    viewEditDestination = null;
    viewTextOneway.setOnClickListener(null);
    viewTextOneway = null;
    viewTextReturn.setOnClickListener(null);
    viewTextReturn = null;
    viewButtonSeeResults.setOnClickListener(null);
    viewButtonSeeResults = null;
    viewEditDepartureDate.setOnClickListener(null);
    viewEditDepartureDate = null;
    viewEditReturnDate.setOnClickListener(null);
    viewEditReturnDate = null;
    viewArrowSwitch.setOnClickListener(null);
    viewArrowSwitch = null;
  }
}
