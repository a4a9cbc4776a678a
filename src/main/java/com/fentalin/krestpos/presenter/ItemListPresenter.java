/*
 * Declares the item screen's four server actions: listing items, adding to cart, barcode product
 * lookup and salesman lookup.
 */
package com.fentalin.krestpos.presenter;

/**
 * This interface have instruction for ItemListPresenterImpl
 */

public interface ItemListPresenter {
    void getItemList(String userId, boolean flag);

    void addToCart(String userId, String productId);

    void getProduct(String shopCode, String groupCode, String barCode);

    void getSalesmanDetails(String shopCode, String groupCode);
}
