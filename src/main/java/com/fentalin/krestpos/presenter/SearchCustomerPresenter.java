package com.fentalin.krestpos.presenter;

/**
 * Interface for presenting implementaion of customer search
 */
public interface SearchCustomerPresenter {
    /**
     * All search criteria are sent together in one member request.
     */
    void getMemberDetails(String shopCode, String groupCode, String membershipNo, String firstName, String lastName, String mobileNumber);
}
