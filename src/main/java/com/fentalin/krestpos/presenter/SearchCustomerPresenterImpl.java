/*
 * Looks up customer members for a shop and group and passes the matches to SearchCustomerView. The
 * request runs on the io scheduler against the server IP taken from Singleton. Callbacks arrive on
 * the main thread, where the progress dialog opened at the start is closed.
 */
package com.fentalin.krestpos.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentalin.krestpos.api.WebAPiClientEndPoints;
import com.fentalin.krestpos.api.WebApiClient;
import com.fentalin.krestpos.model.MemberDetailResponse;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.viewinterfaces.SearchCustomerView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This Class is implementor of SearchCustomerPresenter
 */
public class SearchCustomerPresenterImpl implements SearchCustomerPresenter {
    /**
     * View that receives the member list, the no-customer signal and errors.
     */
    private final SearchCustomerView mView;
    /**
     * Application context used for the IP lookup and for toasts.
     */
    private final Context context;

    public SearchCustomerPresenterImpl(Context applicationContext, SearchCustomerView searchCustomerView) {
        this.context = applicationContext;
        mView = searchCustomerView;
    }

    /**
     * Searches members by any mix of membership number, first and last name and mobile
     * number, passed to the server unchanged.
     */
    @Override
    public void getMemberDetails(String shopCode, String groupCode, String membershipNo, String firstName, String lastName, String mobileNumber) {
        mView.showProgressDialog();
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .getMemberDetails(shopCode, groupCode, membershipNo, firstName, lastName, mobileNumber).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // Also hides the dialog after onNext, so a successful search reaches
                        // hideProgressDialog twice.
                        mView.hideProgressDialog();


                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();

                        // A transport or parsing failure ends here without calling noCustomer, so
                        // the view sees only the error text.
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(MemberDetailResponse response) {
                        mView.hideProgressDialog();
                        // On a false status the view's noCustomer callback runs first, then the
                        // server's error message appears as a toast.
                        if (response.isStatus()) {
                            mView.setUserList(response.getUsers());
                        } else {
                            mView.noCustomer();
                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }
}
