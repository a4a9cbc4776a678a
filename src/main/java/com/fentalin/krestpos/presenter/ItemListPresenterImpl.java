/*
 * Connects the item list screen to the server. Each method builds a fresh Retrofit endpoint
 * against the IP address read from Singleton, runs the request on the io scheduler and delivers
 * the result to the ItemListView on the Android main thread. Success is judged from the response's
 * status. Failures reach the view through onError or as a toast carrying the server's message.
 * addToCart chains into getItemList with flag false, so one progress dialog spans both requests
 * and the refreshed list arrives with an added-item toast.
 */
package com.fentalin.krestpos.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentalin.krestpos.api.WebAPiClientEndPoints;
import com.fentalin.krestpos.api.WebApiClient;
import com.fentalin.krestpos.model.AddToCartResponse;
import com.fentalin.krestpos.model.SalesmanResponse;
import com.fentalin.krestpos.model.itemlist.ItemListResponse;
import com.fentalin.krestpos.model.product.ProductDetailResponse;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.viewinterfaces.ItemListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This Class is the implementor of ItemListPresenter
 */
public class ItemListPresenterImpl implements ItemListPresenter {
    /**
     * Screen callbacks for progress, errors and results; every callback runs on the main thread
     * because of observeOn.
     */
    private final ItemListView mView;
    /**
     * Application context, used both to read the server IP from Singleton and to show toasts.
     */
    private final Context context;

    public ItemListPresenterImpl(Context applicationContext, ItemListView itemListView) {
        this.context = applicationContext;
        mView = itemListView;
    }

    @Override
    public void getItemList(String userid, final boolean flag) {
        // flag false skips the dialog because the only caller in this class passing false,
        // addToCart, has already opened it.
        if (flag)
            mView.showProgressDialog();
        // The client is rebuilt on every call, so the IP address is looked up afresh for each
        // request.
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .getItemList(userid).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ItemListResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a successful call, so the view's hideProgressDialog
                        // is reached twice per successful list load.
                        mView.hideProgressDialog();


                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();

                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ItemListResponse response) {
                        mView.hideProgressDialog();
                        // Status is a string here, compared case-insensitively with "true", so
                        // "TRUE" passes; any other value, such as "false", is handled as an empty
                        // list.
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            mView.setItemList(response.getData());
                            // flag false marks the refresh that follows a successful addToCart, so
                            // the confirmation toast appears only then.
                            if (!flag)
                                Toast.makeText(context, "Item Added Successfully", Toast.LENGTH_SHORT).show();
                        } else
                            mView.onEmptyItemList();


                    }
                });
    }

    @Override
    public void addToCart(final String userId, String productId) {
        // On success this dialog stays open through the chained getItemList call, which closes it.
        mView.showProgressDialog();
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .addToCart(userId, productId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddToCartResponse>() {
                    // Left empty: the dialog is closed either by the chained getItemList or by the
                    // failure branch in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();

                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(AddToCartResponse response) {
                        // On success the cart is not built from this response; the whole item list
                        // for userId is fetched again.
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            getItemList(userId, false);
                        } else {
                            // Hidden only on the failure path, since the success path hands the
                            // still-open dialog to getItemList.
                            mView.hideProgressDialog();
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void getProduct(String shopCode, String groupCode, String barCode) {
        mView.showProgressDialog();
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .getProduct(shopCode, groupCode, barCode).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetailResponse>() {
                    // Nothing to do here because onNext already hid the dialog.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();

                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ProductDetailResponse response) {
                        mView.hideProgressDialog();
                        // Status is a boolean here, unlike the string status of the item list
                        // response.
                        if (response.isStatus()) {
                            // Only the first product in the returned list is handed to the view.
                            mView.addProductToCart(response.getProductDataItems().get(0));
                        } else {
                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    @Override
    public void getSalesmanDetails(String shopCode, String groupCode) {
        // No progress dialog is opened for this request, though each callback still calls
        // hideProgressDialog.
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .getSalesmanDetails(shopCode, groupCode).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SalesmanResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();

                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(SalesmanResponse response) {
                        mView.hideProgressDialog();
                        if (response.isStatus()) {
                            mView.setSalesman(response.getSalesMen());
                        } else {
                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }
}
