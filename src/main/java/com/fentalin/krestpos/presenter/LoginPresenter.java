package com.fentalin.krestpos.presenter;

/**
 * Interface for the login presenter
 */
public interface LoginPresenter {
    /**
     * baseUrl is the server to log in against, supplied by the caller.
     */
    void getLogin(String baseUrl, String UserName, String Password);

}
