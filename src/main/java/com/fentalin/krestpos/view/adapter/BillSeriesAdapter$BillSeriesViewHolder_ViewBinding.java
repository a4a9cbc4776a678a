/*
 * Looks up the single billSeriesName text view of a BillSeriesAdapter row and stores it on the
 * holder. unbind() clears it and the holder reference, and throws if called a second time.
 */
package com.fentalin.krestpos.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class BillSeriesAdapter$BillSeriesViewHolder_ViewBinding implements Unbinder {
  private BillSeriesAdapter.BillSeriesViewHolder target;

  @UiThread
  public BillSeriesAdapter$BillSeriesViewHolder_ViewBinding(
      BillSeriesAdapter.BillSeriesViewHolder target, View source) {
    this.target = target;

    // Throws, with the quoted field name in its message, if the row lacks a TextView with this ID.
    target.billSeriesName = Utils.findRequiredViewAsType(source, R.id.billSeriesName, "field 'billSeriesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSeriesAdapter.BillSeriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSeriesName = null;
  }
}
