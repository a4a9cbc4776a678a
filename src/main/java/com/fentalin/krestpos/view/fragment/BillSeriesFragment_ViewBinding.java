/*
 * Fills BillSeriesFragment's RecyclerView field from the inflated layout and nulls it again in
 * unbind, which throws if it is called twice.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class BillSeriesFragment_ViewBinding implements Unbinder {
  private BillSeriesFragment target;

  @UiThread
  public BillSeriesFragment_ViewBinding(BillSeriesFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerViewBillSeries or that view is not a RecyclerView.
    target.recyclerViewBillSeries = Utils.findRequiredViewAsType(source, R.id.recyclerViewBillSeries, "field 'recyclerViewBillSeries'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSeriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBillSeries = null;
  }
}
