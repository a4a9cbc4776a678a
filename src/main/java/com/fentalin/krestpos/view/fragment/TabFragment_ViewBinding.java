/*
 * Finds the tab strip and the pager in TabFragment's view and stores them in its fields; unbind
 * nulls both again. Neither view gets a listener, so unbinding only clears the two fields.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

/**
 * Binds the tab strip and the pager of TabFragment.
 */
public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  @UiThread
  public TabFragment_ViewBinding(final TabFragment target, View source) {
    this.target = target;

    // The field slidingTabsOrders is bound to the id tabLayout. The names differ, so renaming the
    // view in the layout means changing this id, not the field.
    target.slidingTabsOrders = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'slidingTabsOrders'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabsOrders = null;
    target.viewpager = null;
  }
}
