/*
 * Holds Gson's reading of a barcode lookup reply: the boolean Status, the ErrMsg text, and the
 * matching products under ProductData. Each getter returns its field as read.
 */
package com.fentalin.krestpos.model.product;

import com.google.gson.annotations.SerializedName;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;

import java.util.List;

/**
 * Answer to a barcode lookup: the matching products under ProductData.
 */
public class ProductDetailResponse {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ErrMsg")
	private String errMsg;

	@SerializedName("ProductData")
	private List<ProductDataItem> productDataItems;

	public boolean isStatus(){
		return status;
	}

	public String getErrMsg(){
		return errMsg;
	}

	/**
	 * Null when the reply has no ProductData key, because Gson leaves absent fields unset.
	 */
	public List<ProductDataItem> getProductDataItems(){
		return productDataItems;
	}
}
