package com.fentalin.krestpos.presenter;

/**
 * This interface have instruction for ItemListPresenterImpl
 */

public interface ItemListPresenter {
    /**
     * When flag is true a progress dialog is shown; when false, an "Item Added Successfully" toast
     * is shown instead.
     */
    void getItemList(String userId, boolean flag);

    void addToCart(String user_id, String userId);

    void getProduct(String user_id, String product_code, String userId);

    void getSalesmanDetails(String user_id, String userId);
}
