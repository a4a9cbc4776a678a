/*
 * Binds the four text views of a CustomerListAdapter row to its holder's fields and releases them
 * again. unbind() works once per binding; a second call finds the holder reference already cleared
 * and throws.
 */
package com.fentalin.krestpos.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class CustomerListAdapter$CustomerListViewHolder_ViewBinding implements Unbinder {
  private CustomerListAdapter.CustomerListViewHolder target;

  @UiThread
  public CustomerListAdapter$CustomerListViewHolder_ViewBinding(
      CustomerListAdapter.CustomerListViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field in its message, if the row layout has no TextView with this ID or
    // the view is of another type.
    target.customerNameTV = Utils.findRequiredViewAsType(source, R.id.customerNameTV, "field 'customerNameTV'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
    target.membershipNoTV = Utils.findRequiredViewAsType(source, R.id.membershipNoTV, "field 'membershipNoTV'", TextView.class);
    target.dobTV = Utils.findRequiredViewAsType(source, R.id.dobTV, "field 'dobTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListAdapter.CustomerListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerNameTV = null;
    target.mobileTV = null;
    target.membershipNoTV = null;
    target.dobTV = null;
  }
}
