/*
 * Fills the view fields of an AllItemAdapter row holder from the row's inflated view, and clears
 * them again on request. The constructor looks up each required child view by ID, checks its type
 * and stores it on the holder. unbind() drops the holder reference and then nulls every field, so
 * it works once per binding.
 */
package com.fentalin.krestpos.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class AllItemAdapter$AllItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set to null once unbind() has run, which is how a
   * repeated unbind is detected.
   */
  private AllItemAdapter.AllItemViewHolder target;

  @UiThread
  public AllItemAdapter$AllItemViewHolder_ViewBinding(AllItemAdapter.AllItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks that ID or
    // the view has a different type. A renamed or removed view therefore fails as soon as a row is
    // bound.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", RoundedImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.membershipNoLayout = Utils.findRequiredViewAsType(source, R.id.membershipNoLayout, "field 'membershipNoLayout'", RelativeLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'productDescription'", TextView.class);
    target.sizeTV = Utils.findRequiredViewAsType(source, R.id.sizeTV, "field 'sizeTV'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.infoIV = Utils.findRequiredViewAsType(source, R.id.infoIV, "field 'infoIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllItemAdapter.AllItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second call hit the check above and throw,
    // instead of running again.
    this.target = null;

    target.productImage = null;
    target.imageLoader = null;
    target.membershipNoLayout = null;
    target.productName = null;
    target.productDescription = null;
    target.sizeTV = null;
    target.price = null;
    target.infoIV = null;
  }
}
