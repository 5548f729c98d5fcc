/*
 * Extends the base toolbar binding by attaching the tab bar and the view pager to an
 * `ImportMyTravelActivity`, then clears them again on unbind.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;

public class ImportMyTravelActivity_ViewBinding<T extends ImportMyTravelActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  @UiThread
  public ImportMyTravelActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read before `super.unbind()`, so clearing the two fields below does not depend
    // on `this.target` after the superclass has run.
    ImportMyTravelActivity target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
