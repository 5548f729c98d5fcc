/*
 * Binds the home screen's views and click handlers from a layout `source` onto a `HomeActivity`,
 * and later releases them. The constructor writes every required view into the target's fields,
 * and any view that has a click method gets a `DebouncingOnClickListener` that forwards to that
 * method. Views that carry a listener are also kept in this class's own fields so that `unbind()`
 * can detach them. `unbind()` must follow the constructor at most once per instance; a second call
 * throws because the target has already been cleared.
 */
package com.veldenix.TGVVeldenix.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomViewPager;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Activity receiving the bound views; set to null at the end of `unbind()`, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the ones below hold each view that received a click listener, so `unbind()` can
   * remove it. Views bound only as fields need no entry here.
   */
  private View viewLayoutTimetableConnected;

  private View viewLayoutTimetableDisconnected;

  private View viewLayoutExchangeConnected;

  private View viewMenuContainerProfile;

  private View viewLayoutTimetableConnectedImport;

  private View viewLayoutExchangeConnectedImport;

  private View viewButtonImportTravels;

  private View viewBtnCreateAccount;

  private View viewMenuBtnFacebook;

  private View viewMenuBtnTwitter;

  private View viewMenuBtnInstagram;

  private View viewLayoutImport;

  private View viewArrow;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Finds the view and casts it to the given class in one step; a view of another type causes an
    // exception instead of a wrong field value.
    target.menuRight = Utils.findRequiredViewAsType(source, R.id.action_menu_right, "field 'menuRight'", ActionMenuView.class);
    View view;
    // Views that are both a field and a click target are first found as plain `View`s, so the same
    // reference can be typed with `castView` and also get a listener.
    view = Utils.findRequiredView(source, R.id.layout_timetable_connected, "field 'layoutTimetableConnected' and method 'onClickTimetableConnected'");
    target.layoutTimetableConnected = Utils.castView(view, R.id.layout_timetable_connected, "field 'layoutTimetableConnected'", LinearLayout.class);
    viewLayoutTimetableConnected = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetableConnected();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_timetable_disconnected, "field 'layoutTimetableDisconnected' and method 'onClickTimetable'");
    target.layoutTimetableDisconnected = Utils.castView(view, R.id.layout_timetable_disconnected, "field 'layoutTimetableDisconnected'", LinearLayout.class);
    viewLayoutTimetableDisconnected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetable();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exchange_connected, "field 'layoutExchangeConnected' and method 'onClickExchange'");
    target.layoutExchangeConnected = Utils.castView(view, R.id.layout_exchange_connected, "field 'layoutExchangeConnected'", LinearLayout.class);
    viewLayoutExchangeConnected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchange();
      }
    });
    // Layouts from here to the toolbar text are bound only as fields; the activity decides their
    // visibility and content, and none of them has a listener to remove later.
    target.layoutButtonsConnected = Utils.findRequiredViewAsType(source, R.id.layout_buttons_connected, "field 'layoutButtonsConnected'", LinearLayout.class);
    target.layoutButtonsConnectedImport = Utils.findRequiredViewAsType(source, R.id.layout_buttons_connected_import, "field 'layoutButtonsConnectedImport'", PercentRelativeLayout.class);
    target.layoutButtonsDisconnected = Utils.findRequiredViewAsType(source, R.id.layout_buttons_disconnected, "field 'layoutButtonsDisconnected'", LinearLayout.class);
    target.layoutTopConnected = Utils.findRequiredViewAsType(source, R.id.layout_top_connected, "field 'layoutTopConnected'", LinearLayout.class);
    target.layoutTopConnectedEmpty = Utils.findRequiredViewAsType(source, R.id.layout_top_connected_empty, "field 'layoutTopConnectedEmpty'", LinearLayout.class);
    target.layoutTopDisconnected = Utils.findRequiredViewAsType(source, R.id.layout_top_disconnected, "field 'layoutTopDisconnected'", LinearLayout.class);
    target.layoutBottomCountry = Utils.findRequiredViewAsType(source, R.id.layout_bottom_country, "field 'layoutBottomCountry'", LinearLayout.class);
    target.layoutBottomNoCountry = Utils.findRequiredViewAsType(source, R.id.layout_bottom_no_country, "field 'layoutBottomNoCountry'", RelativeLayout.class);
    target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recyclerMenu'", RecyclerView.class);
    target.pagerTravel = Utils.findRequiredViewAsType(source, R.id.pager_travel, "field 'pagerTravel'", CustomViewPager.class);
    target.layoutOffline = Utils.findRequiredViewAsType(source, R.id.layout_offline, "field 'layoutOffline'", LinearLayout.class);
    target.txtvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'txtvOffline'", TextView.class);
    target.pagerArticles = Utils.findRequiredViewAsType(source, R.id.pager_articles, "field 'pagerArticles'", InfiniteViewPager.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spCountry'", Spinner.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.text_toolbar, "field 'tvToolbar'", TextView.class);
    // From here on, views are bound only for their click method and never stored on the target.
    // The local `view*` field is then the only reference that lets `unbind()` detach the listener.
    view = Utils.findRequiredView(source, R.id.menu_container_profile, "method 'openProfile'");
    viewMenuContainerProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_timetable_connected_import, "method 'onClickTimetableConnectedImport'");
    viewLayoutTimetableConnectedImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetableConnectedImport();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exchange_connected_import, "method 'onClickExchangeImport'");
    viewLayoutExchangeConnectedImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeImport();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_button_import_travels, "method 'onClickImport'");
    viewButtonImportTravels = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_account, "method 'onClickCreateAccount'");
    viewBtnCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn_facebook, "method 'onClickFacebook'");
    viewMenuBtnFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn_twitter, "method 'onClickTwitter'");
    viewMenuBtnTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn_instagram, "method 'onClickInstagram'");
    viewMenuBtnInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_import, "method 'onClickImportButton'");
    viewLayoutImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImportButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClickArrow'");
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind()`, or one after the target was cleared, fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so that it no longer holds the destroyed view hierarchy.
    target.menuRight = null;
    target.layoutTimetableConnected = null;
    target.layoutTimetableDisconnected = null;
    target.layoutExchangeConnected = null;
    target.layoutButtonsConnected = null;
    target.layoutButtonsConnectedImport = null;
    target.layoutButtonsDisconnected = null;
    target.layoutTopConnected = null;
    target.layoutTopConnectedEmpty = null;
    target.layoutTopDisconnected = null;
    target.layoutBottomCountry = null;
    target.layoutBottomNoCountry = null;
    target.recyclerMenu = null;
    target.pagerTravel = null;
    target.layoutOffline = null;
    target.txtvOffline = null;
    target.pagerArticles = null;
    target.spCountry = null;
    target.tvToolbar = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity through `target`. If the view outlived the activity, that listener would
    // keep the activity reachable.
    viewLayoutTimetableConnected.setOnClickListener(null);
    viewLayoutTimetableConnected = null;
    viewLayoutTimetableDisconnected.setOnClickListener(null);
    viewLayoutTimetableDisconnected = null;
    viewLayoutExchangeConnected.setOnClickListener(null);
    viewLayoutExchangeConnected = null;
    viewMenuContainerProfile.setOnClickListener(null);
    viewMenuContainerProfile = null;
    viewLayoutTimetableConnectedImport.setOnClickListener(null);
    viewLayoutTimetableConnectedImport = null;
    viewLayoutExchangeConnectedImport.setOnClickListener(null);
    viewLayoutExchangeConnectedImport = null;
    viewButtonImportTravels.setOnClickListener(null);
    viewButtonImportTravels = null;
    viewBtnCreateAccount.setOnClickListener(null);
    viewBtnCreateAccount = null;
    viewMenuBtnFacebook.setOnClickListener(null);
    viewMenuBtnFacebook = null;
    viewMenuBtnTwitter.setOnClickListener(null);
    viewMenuBtnTwitter = null;
    viewMenuBtnInstagram.setOnClickListener(null);
    viewMenuBtnInstagram = null;
    viewLayoutImport.setOnClickListener(null);
    viewLayoutImport = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
