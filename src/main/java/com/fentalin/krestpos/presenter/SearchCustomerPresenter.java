package com.fentalin.krestpos.presenter;

/**
 * Interface for presenting implementaion of customer search
 */
public interface SearchCustomerPresenter {
    /**
     * All search criteria are sent together in one member request.
     */
    void getMemberDetails(String user_id, String name, String phone, String email, String Barcode, String userId);
}
