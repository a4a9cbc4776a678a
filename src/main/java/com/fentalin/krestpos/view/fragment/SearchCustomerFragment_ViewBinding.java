/*
 * Connects SearchCustomerFragment's view fields to the views of an inflated layout, and routes
 * search button clicks to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or of the wrong type; unbind later clears all of it. Each binding may be unbound only
 * once.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class SearchCustomerFragment_ViewBinding implements Unbinder {
  private SearchCustomerFragment target;

  /**
   * Kept so unbind can detach the click listener set on the search button.
   */
  private View view7f080146;

  @UiThread
  public SearchCustomerFragment_ViewBinding(final SearchCustomerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view isn't an EditText, naming the field
    // in the message.
    target.membershipNoET = Utils.findRequiredViewAsType(source, R.id.membershipNoET, "field 'membershipNoET'", EditText.class);
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.firstNameET, "field 'firstNameET'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastNameET, "field 'lastNameET'", EditText.class);
    target.mobileNoET = Utils.findRequiredViewAsType(source, R.id.mobileNoET, "field 'mobileNoET'", EditText.class);
    // The button is found once as a plain View, so the same reference can be cast into the field,
    // kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    view7f080146 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerViewUsers = Utils.findRequiredViewAsType(source, R.id.recyclerViewUsers, "field 'recyclerViewUsers'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchCustomerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipNoET = null;
    target.firstNameET = null;
    target.lastNameET = null;
    target.mobileNoET = null;
    target.searchBtn = null;
    target.recyclerViewUsers = null;

    // Removing the listener drops the button's hold on the anonymous class and, through it, on the
    // fragment.
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
  }
}
