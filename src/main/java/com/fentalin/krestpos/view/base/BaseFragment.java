package com.fentalin.krestpos.view.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fentalin.krestpos.view.viewinterfaces.BaseView;

/**
 * The progress and error callbacks every screen shares. One progress dialog per screen; hiding it
 * again once hidden does nothing.
 */
public class BaseFragment extends Fragment implements BaseView {
    private ProgressDialog progressDialog;

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String errormsg) {
        // A reply may arrive after the screen was left; there is then nowhere to show it.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errormsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errormsg) {
        onError(errormsg);
    }
}
