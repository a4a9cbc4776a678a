package com.fentalin.krestpos.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentalin.krestpos.api.WebAPiClientEndPoints;
import com.fentalin.krestpos.api.WebApiClient;
import com.fentalin.krestpos.model.SpectlesDetailSaveResponse;
import com.fentalin.krestpos.model.SupplierListResponse;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.viewinterfaces.SpectclesLensesView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implemntaion of SpectclesLensesPresenter
 */
public class SpectclesLensePresenterImpl implements SpectclesLensesPresenter {
    private final SpectclesLensesView mView;
    private final Context context;

    /**
     * The application context is kept for address lookup and toasts.
     */
    public SpectclesLensePresenterImpl(Context applicationContext, SpectclesLensesView receivePaymentView) {
        this.context = applicationContext;
        mView = receivePaymentView;
    }

    /**
     * Loads the supplier accounts for the supplier picker.
     */
    @Override
    public void getSupplierDetails(String user_id, String userId) {
        mView.showProgressDialog();
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .getSupplierDetails(user_id, userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SupplierListResponse>() {
                    // On success this follows onNext, so the view sees a second hide.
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
                    public void onNext(SupplierListResponse response) {
                        mView.hideProgressDialog();
                        if (response.isStatus()) {
                            // The supplier list comes from the response's account details.
                            mView.setSupplierList(response.getAccountDetails());
                        } else {

                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * The 36 fields are positional and forwarded in the same order to saveSpectleDetails. All are
     * Strings, so swapping two still compiles but sends the values under the wrong parameters.
     * Keep this order in step with the endpoint's.
     */
    @Override
    public void saveSpectleDetails(String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, String field10, String field11, String field12, String field13, String field14, String field15, String field16, String field17, String field18, String field19, String field20, String field21, String field22, String field23, String field24, String field25, String field26, String field27, String field28, String field29, String field30, String field31, String field32, String field33, String field34, String field35, String field36) {
        mView.showProgressDialog();
        // As elsewhere, the client is built per call from the stored server address.
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .saveSpectleDetails(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field33, field34, field35, field36).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SpectlesDetailSaveResponse>() {
                    // Called after onNext on success, so the dialog is hidden twice.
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
                    public void onNext(SpectlesDetailSaveResponse response) {
                        mView.hideProgressDialog();
                        // The whole save response is passed to the view only on success. A failure
                        // just shows the server's error message.
                        if (response.isStatus()) {
                            mView.onSuccessfullYsaveSpectclesDetail(response);
                        } else {

                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

}
