/*
 * Gson-mapped bill series record with SeriesName, SeriesCode and BillNumber, all Strings; it is
 * Serializable, so it can travel through Java serialization.
 */
package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillSeriesItem implements Serializable {

	 @SerializedName("SeriesName")
	private String seriesName;
	 @SerializedName("SeriesCode")
	private String seriesCode;
	 /**
	  * BillNumber stays text, so a value of "00045" keeps its leading zeros.
	  */
	 @SerializedName("BillNumber")
	private String billNumber;

	public BillSeriesItem(){

	}

	public void setSeriesName(String seriesName){
		this.seriesName = seriesName;
	}

	public String getSeriesName(){
		return seriesName;
	}

	public void setSeriesCode(String seriesCode){
		this.seriesCode = seriesCode;
	}

	public String getSeriesCode(){
		return seriesCode;
	}

	public void setBillNumber(String billNumber){
		this.billNumber = billNumber;
	}

	public String getBillNumber(){
		return billNumber;
	}

	/**
	 * A null field prints as 'null' inside the quotes, since string concatenation writes null that
	 * way.
	 */
	@Override
 	public String toString(){
		return 
			"BillSeriesItem{" + 
			"seriesName = '" + seriesName + '\'' + 
			",seriesCode = '" + seriesCode + '\'' + 
			",billNumber = '" + billNumber + '\'' + 
			"}";
		}
}
