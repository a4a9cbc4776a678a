/*
 * Gson-mapped salesman record of code, short name and full name, all Strings, and Serializable for
 * Java serialization.
 */
package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalesmanDataItem implements Serializable {

	 @SerializedName("SlmCode")
	private String slmCode;

	 @SerializedName("SlmShortName")
	private String slmShortName;

	 @SerializedName("SlmName")
	private String slmName;

	/**
	 * No toString override, so logging an instance shows Object's class-name-and-hash form.
	 */
	public void setSlmCode(String slmCode){
		this.slmCode = slmCode;
	}

	public String getSlmCode(){
		return slmCode;
	}

	public void setSlmShortName(String slmShortName){
		this.slmShortName = slmShortName;
	}

	public String getSlmShortName(){
		return slmShortName;
	}

	public void setSlmName(String slmName){
		this.slmName = slmName;
	}

	public String getSlmName(){
		return slmName;
	}

}
