package com.fentalin.krestpos.model.itemlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's cart. status arrives as text, "true" or "false".
 */
public class ItemListResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private List<ProductDataItem> data;

	public String getStatus(){
		return status;
	}

	public List<ProductDataItem> getData(){
		return data;
	}
}
