package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shop's salesmen. salesMen stays null when the SalesMen key is missing.
 */
public class SalesmanResponse {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ErrMsg")
	private String errMsg;

	@SerializedName("SalesMen")
	private List<SalesmanDataItem> salesMen;

	public boolean isStatus(){
		return status;
	}

	public String getErrMsg(){
		return errMsg;
	}

	public List<SalesmanDataItem> getSalesMen(){
		return salesMen;
	}
}
