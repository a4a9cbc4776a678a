/*
 * Finds each view of the bill screen in the inflated layout, casts it to the type its fragment
 * field expects, and stores it in that field. Eight views also get a click listener that forwards
 * to AddItemFragment.onViewClicked. The constructor runs once on the UI thread with the fragment's
 * root view. unbind runs once when that view is done with: it nulls the fields and detaches the
 * listeners. If a required id is missing from the layout, the constructor throws with the quoted
 * description, which names the field or method that needed it.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

/**
 * Binds the bill screen's views by id and routes its eight clickable views to onViewClicked.
 */
public class AddItemFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets this to null, which is how a second unbind is detected.
   */
  private AddItemFragment target;

  /**
   * Each of the eight clickable views is also kept here, apart from the fragment's field, so that
   * unbind can remove its listener. Two of them, remamarksIcon and spectcleContactLenseIcon, have
   * no field in the fragment at all.
   */
  private View barCodeIconView;

  private View salesmanIconView;

  private View retryBtnView;

  private View addItemToBillTVView;

  private View getPaymentBtnView;

  private View searchTVView;

  private View remamarksIconView;

  private View spectcleContactLenseIconView;

  @UiThread
  public AddItemFragment_ViewBinding(final AddItemFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view in turn: it is found first, then cast into the field,
    // then kept for unbind.
    View view;
    // findRequiredView throws when the id is not in source; the text goes into the error message
    // to name what needed the view.
    view = Utils.findRequiredView(source, R.id.barCodeIcon, "field 'barCodeIcon' and method 'onViewClicked'");
    // castView throws at once if the view is not an ImageView, instead of letting a wrong type
    // fail later at first use.
    target.barCodeIcon = Utils.castView(view, R.id.barCodeIcon, "field 'barCodeIcon'", ImageView.class);
    barCodeIconView = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread has run again, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or changed, and never clicked, are found and cast in one step.
    target.billNoET = Utils.findRequiredViewAsType(source, R.id.billNoET, "field 'billNoET'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salesmanIcon, "field 'salesmanIcon' and method 'onViewClicked'");
    target.salesmanIcon = Utils.castView(view, R.id.salesmanIcon, "field 'salesmanIcon'", ImageView.class);
    salesmanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    // viewLayout is taken as a plain View, so no cast is made and a view of any type with this id
    // fits.
    target.viewLayout = Utils.findRequiredView(source, R.id.viewLayout, "field 'viewLayout'");
    view = Utils.findRequiredView(source, R.id.addItemToBillTV, "field 'addItemToBillTV' and method 'onViewClicked'");
    target.addItemToBillTV = Utils.castView(view, R.id.addItemToBillTV, "field 'addItemToBillTV'", TextView.class);
    addItemToBillTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateTimeET = Utils.findRequiredViewAsType(source, R.id.dateTimeET, "field 'dateTimeET'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getPaymentBtn, "field 'getPaymentBtn' and method 'onViewClicked'");
    // getPaymentBtn is bound as a RelativeLayout: the whole layout acts as the button, so its id
    // must belong to a RelativeLayout in the layout file or the cast throws.
    target.getPaymentBtn = Utils.castView(view, R.id.getPaymentBtn, "field 'getPaymentBtn'", RelativeLayout.class);
    getPaymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerNameTV = Utils.findRequiredViewAsType(source, R.id.customerNameTV, "field 'customerNameTV'", TextView.class);
    target.customerMobileTV = Utils.findRequiredViewAsType(source, R.id.customerMobileTV, "field 'customerMobileTV'", TextView.class);
    target.shopNameTV = Utils.findRequiredViewAsType(source, R.id.shopNameTV, "field 'shopNameTV'", TextView.class);
    target.subtotalRs = Utils.findRequiredViewAsType(source, R.id.subtotalRs, "field 'subtotalRs'", TextView.class);
    target.cdTV = Utils.findRequiredViewAsType(source, R.id.cdTV, "field 'cdTV'", TextView.class);
    target.cdRSTV = Utils.findRequiredViewAsType(source, R.id.cdRSTV, "field 'cdRSTV'", TextView.class);
    target.specialcdTV = Utils.findRequiredViewAsType(source, R.id.specialcdTV, "field 'specialcdTV'", TextView.class);
    target.othercdTV = Utils.findRequiredViewAsType(source, R.id.othercdTV, "field 'othercdTV'", TextView.class);
    target.toalBillAmountTV = Utils.findRequiredViewAsType(source, R.id.toalBillAmountTV, "field 'toalBillAmountTV'", TextView.class);
    target.totalItemsTV = Utils.findRequiredViewAsType(source, R.id.totalItemsTV, "field 'totalItemsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchTV, "field 'searchTV' and method 'onViewClicked'");
    target.searchTV = Utils.castView(view, R.id.searchTV, "field 'searchTV'", ImageView.class);
    searchTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noItemTextView = Utils.findRequiredViewAsType(source, R.id.noItemTextView, "field 'noItemTextView'", TextView.class);
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'recyclerViewItems'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.subTotalDiscountTaxLayout = Utils.findRequiredViewAsType(source, R.id.subTotalDiscountTaxLayout, "field 'subTotalDiscountTaxLayout'", RelativeLayout.class);
    target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // No fragment field holds this view; only its click is bound, so the fragment sees it only as
    // the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.remamarksIcon, "method 'onViewClicked'");
    remamarksIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spectcleContactLenseIcon, "method 'onViewClicked'");
    spectcleContactLenseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference taken in the constructor, so the discarded view tree is held neither
   * through the fragment's fields nor through the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddItemFragment target = this.target;
    // A second call throws instead of running again over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so the binding counts as unbound even if a later line
    // throws.
    this.target = null;

    // From here on, each field the constructor set is null again, so fragment code that runs after
    // unbind finds null views.
    target.barCodeIcon = null;
    target.billNoET = null;
    target.salesmanIcon = null;
    target.userNameTV = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noInternetImage = null;
    target.noIntenetConnectedLayout = null;
    target.mainLayout = null;
    target.viewLayout = null;
    target.addItemToBillTV = null;
    target.dateTimeET = null;
    target.getPaymentBtn = null;
    target.customerNameTV = null;
    target.customerMobileTV = null;
    target.shopNameTV = null;
    target.subtotalRs = null;
    target.cdTV = null;
    target.cdRSTV = null;
    target.specialcdTV = null;
    target.othercdTV = null;
    target.toalBillAmountTV = null;
    target.totalItemsTV = null;
    target.searchTV = null;
    target.noItemTextView = null;
    target.recyclerViewItems = null;
    target.bottomLayout = null;
    target.subTotalDiscountTaxLayout = null;
    target.iconsLayout = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous class that holds target, and nulling the kept
    // view lets the old tree be collected.
    barCodeIconView.setOnClickListener(null);
    barCodeIconView = null;
    salesmanIconView.setOnClickListener(null);
    salesmanIconView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    addItemToBillTVView.setOnClickListener(null);
    addItemToBillTVView = null;
    getPaymentBtnView.setOnClickListener(null);
    getPaymentBtnView = null;
    searchTVView.setOnClickListener(null);
    searchTVView = null;
    remamarksIconView.setOnClickListener(null);
    remamarksIconView = null;
    spectcleContactLenseIconView.setOnClickListener(null);
    spectcleContactLenseIconView = null;
  }
}
