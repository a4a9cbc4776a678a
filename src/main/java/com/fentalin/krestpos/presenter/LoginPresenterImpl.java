/*
 * Sends the user name and password to the server and reports the outcome to LoginView. The request
 * runs on the io scheduler and the results arrive on the main thread. Unlike the other presenters,
 * it takes the base URL from the caller instead of reading the stored IP address through
 * Singleton.
 */
package com.fentalin.krestpos.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentalin.krestpos.api.WebAPiClientEndPoints;
import com.fentalin.krestpos.api.WebApiClient;
import com.fentalin.krestpos.model.LoginResponse;
import com.fentalin.krestpos.view.viewinterfaces.LoginView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Class implementing LoginPresenter
 */
public class LoginPresenterImpl implements LoginPresenter {
    /**
     * View that receives progress, error and successful-login callbacks.
     */
    private final LoginView mView;
    private final Context context;

    /**
     * The context is kept only for showing toasts, since the server address comes in with each
     * getLogin call.
     */
    public LoginPresenterImpl(Context applicationContext, LoginView loginView) {
        this.context = applicationContext;
        mView = loginView;
    }

    @Override
    public void getLogin(String baseUrl, String UserName, String Password) {
        mView.showProgressDialog();
        new WebApiClient().retrofit(baseUrl).create(WebAPiClientEndPoints.class)
                .getLogin(UserName, Password).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginResponse>() {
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
                    public void onNext(LoginResponse response) {

                        mView.hideProgressDialog();
                        // A true status hands the whole response to the view. Otherwise the
                        // server's error message is shown as a toast and the view gets no result
                        // callback.
                        if (response.isStatus()) {
                            mView.onSuccessfullyLogin(response);
                        } else {
                            Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

}
