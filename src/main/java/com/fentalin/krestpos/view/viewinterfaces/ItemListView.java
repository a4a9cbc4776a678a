/*
 * Callbacks for an item list screen: a product list or an empty result, adding a product to a
 * cart, the cart ID after adding, and salesman lists.
 */
package com.fentalin.krestpos.view.viewinterfaces;

import com.fentalin.krestpos.model.SalesmanDataItem;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;

import java.util.List;

public interface ItemListView extends BaseView {
    void setItemList(List<ProductDataItem> itemList);

    void onEmptyItemList();

    void addProductToCart(ProductDataItem productDataItem);

    void onSuccessfullyAddToCart(String cartID);

    void setSalesman(List<SalesmanDataItem> salesmanList);
}
