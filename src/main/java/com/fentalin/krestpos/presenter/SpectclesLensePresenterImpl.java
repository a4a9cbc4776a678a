/*
 * Loads suppliers and saves a customer's spectacle and lens readings for SpectclesLensesView. Both
 * methods open the progress dialog and build an endpoint against the IP address from Singleton.
 * Each request runs on the io scheduler and returns to the main thread. There a true status
 * reaches the view and a false one shows the server's error message as a toast. The two methods
 * share only the view and the context, and neither keeps any result between calls.
 */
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
    /**
     * Receives supplier lists, save results, progress and errors.
     */
    private final SpectclesLensesView mView;
    /**
     * Application context used for the IP lookup and for toasts.
     */
    private final Context context;

    public SpectclesLensePresenterImpl(Context applicationContext, SpectclesLensesView spectclesLensesView) {
        this.context = applicationContext;
        mView = spectclesLensesView;
    }

    @Override
    public void getSupplierDetails(String shopCode, String groupCode) {
        mView.showProgressDialog();
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .getSupplierDetails(shopCode, groupCode).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SupplierListResponse>() {
                    // Repeats the hide already done in onNext, so a successful load reaches
                    // hideProgressDialog twice.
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
                        // Only the account details list from the response reaches the view, not
                        // the whole response.
                        if (response.isStatus()) {
                            mView.setSupplierList(response.getAccountDetails());
                        } else {

                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Forwards all 36 strings by position to the endpoint. Eight visit fields come first, then
     * four groups of seven readings in the same field order: Specs_RE, Specs_LE, Lens_RE and
     * Lens_LE. The Specs groups carry IPD where the Lens groups carry Curve. Because every
     * parameter is a String, swapping two arguments still compiles, so this list and the
     * endpoint's must be kept aligned by hand.
     */
    @Override
    public void saveSpectleDetails(String membershipNo, String shopCode, String groupCode, String Slm_Code, String Act_Code, String VisitDate, String Bill_Remarks, String Bill_Remarks2, String Specs_RESph, String Specs_RECyl, String Specs_REAxis, String Specs_REAdd, String Specs_REVision, String Specs_REIPD, String Specs_RERemarks, String Specs_LESph, String Specs_LECyl, String Specs_LEAxis, String Specs_LEAdd, String Specs_LEVision, String Specs_LEIPD, String Specs_LERemarks, String Lens_RESph, String Lens_RECyl, String Lens_REAxis, String Lens_REAdd, String Lens_REVision, String Lens_RECurve, String Lens_RERemarks, String Lens_LESph, String Lens_LECyl, String Lens_LEAxis, String Lens_LEAdd, String Lens_LEVision, String Lens_LECurve, String Lens_LERemarks) {
        mView.showProgressDialog();
        new WebApiClient().retrofit(Singleton.getInstance().getIPAddress(context)).create(WebAPiClientEndPoints.class)
                .saveSpectleDetails(membershipNo, shopCode, groupCode, Slm_Code, Act_Code, VisitDate, Bill_Remarks, Bill_Remarks2, Specs_RESph, Specs_RECyl, Specs_REAxis, Specs_REAdd, Specs_REVision, Specs_REIPD, Specs_RERemarks, Specs_LESph, Specs_LECyl, Specs_LEAxis, Specs_LEAdd, Specs_LEVision, Specs_LEIPD, Specs_LERemarks, Lens_RESph, Lens_RECyl, Lens_REAxis, Lens_REAdd, Lens_REVision, Lens_RECurve, Lens_RERemarks, Lens_LESph, Lens_LECyl, Lens_LEAxis, Lens_LEAdd, Lens_LEVision, Lens_LECurve, Lens_LERemarks).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SpectlesDetailSaveResponse>() {
                    // Repeats the hide already done in onNext for a successful save.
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
                        if (response.isStatus()) {
                            // On success the view gets the full save response rather than a single
                            // field.
                            mView.onSuccessfullySaveSpectclesDetail(response);
                        } else {

                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

}
