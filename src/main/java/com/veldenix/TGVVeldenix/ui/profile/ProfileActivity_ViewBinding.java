/*
 * Adds the profile tab strip and pager to the toolbar activity's binding. The constructor calls
 * super first so the base views are bound. unbind reads target before super.unbind runs, then
 * nulls the two extra fields.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;
import com.veldenix.TGVVeldenix.ui.util.widget.NoScrollViewPager;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> extends ReturnToolbarActivity_ViewBinding<T> {
  @UiThread
  public ProfileActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.profile_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.profile_viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    // Saved before super.unbind runs, so this local stays usable whatever the base class does to
    // this.target.
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
