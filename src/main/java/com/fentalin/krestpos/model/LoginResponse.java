package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to a login. Shops and BillSeries are filled only when status is true.
 */
public class LoginResponse {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ErrMsg")
	private String errMsg;

	@SerializedName("Shops")
	private List<ShopsItem> shops;

	@SerializedName("BillSeries")
	private List<BillSeriesItem> billSeries;

	public boolean isStatus(){
		return status;
	}

	public String getErrMsg(){
		return errMsg;
	}

	public List<ShopsItem> getShops(){
		return shops;
	}

	public List<BillSeriesItem> getBillSeries(){
		return billSeries;
	}
}
