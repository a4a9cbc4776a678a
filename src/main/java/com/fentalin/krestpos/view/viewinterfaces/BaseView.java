/*
 * Callbacks every screen view shares: progress dialog toggling and error reporting.
 */
package com.fentalin.krestpos.view.viewinterfaces;

public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void onError(String errormsg);

    void onFailure(String errormsg);
}
