/*
 * A single callback for a successful login response, on top of BaseView's dialog and error
 * callbacks.
 */
package com.fentalin.krestpos.view.viewinterfaces;

import com.fentalin.krestpos.model.LoginResponse;

public interface LoginView extends BaseView {
    void onSuccessfullyLogin(LoginResponse loginResponse);
}
