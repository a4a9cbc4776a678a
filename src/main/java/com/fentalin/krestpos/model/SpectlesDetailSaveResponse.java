package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to saving a spectacles and lens record.
 */
public class SpectlesDetailSaveResponse {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ErrMsg")
	private String errMsg;

	public boolean isStatus(){
		return status;
	}

	public String getErrMsg(){
		return errMsg;
	}
}
