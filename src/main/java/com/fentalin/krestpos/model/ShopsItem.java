/*
 * Gson-mapped shop entry with five String fields: shop name, user name, user code, group code and
 * shop code. Unlike the other record types here it does not implement Serializable, so Java
 * serialization rejects it as is.
 */
package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

public class ShopsItem{

	@SerializedName("ShopName")
	private String shopName;

	@SerializedName("UserName")
	private String userName;

	/**
	 * userCode and shopCode are separate values; setting one never changes the other.
	 */
	@SerializedName("UserCode")
	private String userCode;

	@SerializedName("GroupCode")
	private String groupCode;

	@SerializedName("ShopCode")
	private String shopCode;

	public void setShopName(String shopName){
		this.shopName = shopName;
	}

	public String getShopName(){
		return shopName;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setUserCode(String userCode){
		this.userCode = userCode;
	}

	public String getUserCode(){
		return userCode;
	}

	public void setGroupCode(String groupCode){
		this.groupCode = groupCode;
	}

	public String getGroupCode(){
		return groupCode;
	}

	public void setShopCode(String shopCode){
		this.shopCode = shopCode;
	}

	public String getShopCode(){
		return shopCode;
	}

	/**
	 * Prints shopName, userName, userCode, groupCode and shopCode in that order; a null field
	 * appears as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"ShopsItem{" + 
			"shopName = '" + shopName + '\'' + 
			",userName = '" + userName + '\'' + 
			",userCode = '" + userCode + '\'' + 
			",groupCode = '" + groupCode + '\'' + 
			",shopCode = '" + shopCode + '\'' + 
			"}";
		}
}
