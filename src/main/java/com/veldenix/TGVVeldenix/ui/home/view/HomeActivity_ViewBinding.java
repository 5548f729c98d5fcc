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

/**
 * Connects HomeActivity's fields and click handlers to views found under source, and undoes both
 * in unbind(). Every view that gets a click handler is also kept in a field here so its listener
 * can be removed later.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View view2131231062;

  private View view2131231064;

  private View view2131231047;

  private View view2131231094;

  private View view2131231063;

  private View view2131231048;

  private View view2131230985;

  private View view2131230784;

  private View view2131231090;

  private View view2131231092;

  private View view2131231091;

  private View view2131231052;

  private View view2131231018;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, so the layout must contain every id looked up below. The quoted
    // text names the field in that error.
    target.menuRight = Utils.findRequiredViewAsType(source, R.id.action_menu_right, "field 'menuRight'", ActionMenuView.class);
    View view;
    // One lookup serves both the field and the click method, so the quoted text names both and a
    // failure points at either.
    view = Utils.findRequiredView(source, R.id.layout_timetable_connected, "field 'layoutTimetableConnected' and method 'onClickTimetableConnected'");
    target.layoutTimetableConnected = Utils.castView(view, R.id.layout_timetable_connected, "field 'layoutTimetableConnected'", LinearLayout.class);
    view2131231062 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls the method once. The anonymous listener holds target, which
    // is why unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetableConnected();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_timetable_disconnected, "field 'layoutTimetableDisconnected' and method 'onClickTimetable'");
    target.layoutTimetableDisconnected = Utils.castView(view, R.id.layout_timetable_disconnected, "field 'layoutTimetableDisconnected'", LinearLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetable();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exchange_connected, "field 'layoutExchangeConnected' and method 'onClickExchange'");
    target.layoutExchangeConnected = Utils.castView(view, R.id.layout_exchange_connected, "field 'layoutExchangeConnected'", LinearLayout.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchange();
      }
    });
    // These views are fields only, with no listener, so unbind() just nulls them.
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
    // This view is bound for its click method only and the activity has no field for it. The
    // stored reference is the only way unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.menu_container_profile, "method 'openProfile'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_timetable_connected_import, "method 'onClickTimetableConnectedImport'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetableConnectedImport();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exchange_connected_import, "method 'onClickExchangeImport'");
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeImport();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_button_import_travels, "method 'onClickImport'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_account, "method 'onClickCreateAccount'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn_facebook, "method 'onClickFacebook'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn_twitter, "method 'onClickTwitter'");
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn_instagram, "method 'onClickInstagram'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_import, "method 'onClickImportButton'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImportButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClickArrow'");
    view2131231018 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer holds references to views it has let go of.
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

    // Each listener captures target, so removing it keeps the view from holding the activity. The
    // null checks are skipped because every one of these was set in the constructor or it would
    // have thrown.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;

    // Cleared last, so a repeated unbind() fails the check at the top instead of running with
    // cleared fields.
    this.target = null;
  }
}
