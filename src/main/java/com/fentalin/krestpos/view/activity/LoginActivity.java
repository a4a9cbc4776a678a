/*
 * Reads the server address, user name and password, checks that none is blank, and asks
 * LoginPresenterImpl to log in. The presenter reports back through the LoginView methods below to
 * show progress, to report an error, or to hand over the reply. On success, the address, the first
 * shop and that shop's user code are stored through Singleton for later screens. MainActivity then
 * starts with the bill series in its extras. The address is kept in a field between the click and
 * the callback, so the value that gets stored is the one typed at login time.
 */
package com.fentalin.krestpos.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.Constants;
import com.fentalin.krestpos.model.LoginResponse;
import com.fentalin.krestpos.model.ShopsItem;
import com.fentalin.krestpos.presenter.LoginPresenter;
import com.fentalin.krestpos.presenter.LoginPresenterImpl;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.viewinterfaces.LoginView;

import java.io.Serializable;

/**
 * The app's start: logs in against the server address typed here and opens MainActivity with the
 * user's bill series.
 */
public class LoginActivity extends AppCompatActivity implements LoginView, Constants {
    private EditText ipAddressET, userNameET, passwordET;
    private String ipAddress;
    private LoginPresenter loginPresenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ipAddressET = findViewById(R.id.ipAddressET);
        userNameET = findViewById(R.id.userNameET);
        passwordET = findViewById(R.id.passwordET);
        // The activity is passed for both arguments; it implements LoginView, so the presenter's
        // replies come back to the methods below.
        loginPresenter = new LoginPresenterImpl(this, this);
        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        // Each value is trimmed, so an entry of only spaces counts as blank.
        ipAddress = ipAddressET.getText().toString().trim();
        String userName = userNameET.getText().toString().trim();
        String password = passwordET.getText().toString().trim();
        // A blank address would make an invalid base URL, so nothing is sent until all are filled.
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddressET.setError("Please enter server address");
        } else if (TextUtils.isEmpty(userName)) {
            userNameET.setError("Please enter user name");
        } else if (TextUtils.isEmpty(password)) {
            passwordET.setError("Please enter password");
        } else {
            loginPresenter.getLogin(ipAddress, userName, password);
        }
    }

    @Override
    public void onSuccessfullyLogin(LoginResponse loginResponse) {
        // Expects a successful reply to hold at least one shop; only the first one is kept.
        ShopsItem shop = loginResponse.getShops().get(0);
        Singleton.getInstance().saveValue(this, IPADDRESS, ipAddress);
        // Stored as JSON so that getShopValue can read the whole shop back.
        Singleton.getInstance().saveValue(this, ShopDetail, new Gson().toJson(shop));
        Singleton.getInstance().saveValue(this, UID, shop.getUserCode());
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity hands these extras to BillSeriesFragment, which reads the list back under
        // the BillSeriesList key.
        intent.putExtra("BillSeriesList", (Serializable) loginResponse.getBillSeries());
        startActivity(intent);
        // Finishing takes login off the back stack, so pressing back from the bill series does not
        // return here.
        finish();
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused for every later request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            // It cannot be cancelled, so the user cannot dismiss it while the request runs.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Calling hide when no dialog is showing does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String errormsg) {
        Toast.makeText(this, errormsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String errormsg) {
        // Failures and server errors show the same short toast.
        onError(errormsg);
    }
}
