/*
 * Gson target for a supplier list reply: ErrMsg text, a Status flag and AccountDetails, a list of
 * SupplierDataItem.
 */
package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierListResponse{

	@SerializedName("ErrMsg")
	private String errMsg;

	/**
	 * Null when the reply lacks AccountDetails; an empty JSON array gives an empty list instead.
	 */
	@SerializedName("AccountDetails")
	private List<SupplierDataItem> accountDetails;

	/**
	 * A reply without Status leaves this false, its primitive default.
	 */
	@SerializedName("Status")
	private boolean status;

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}

	public void setErrMsg(String errMsg){
		this.errMsg = errMsg;
	}

	public String getErrMsg(){
		return errMsg;
	}

	public void setAccountDetails(List<SupplierDataItem> accountDetails){
		this.accountDetails = accountDetails;
	}

	public List<SupplierDataItem> getAccountDetails(){
		return accountDetails;
	}

	@Override
 	public String toString(){
		return 
			"SupplierListResponse{" + 
			"status = '" + status + '\'' + 
			",errMsg = '" + errMsg + '\'' + 
			",accountDetails = '" + accountDetails + '\'' + 
			"}";
		}
}
