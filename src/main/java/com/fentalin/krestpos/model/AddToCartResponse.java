package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to adding an item to the server's cart. status arrives as text, "true" or "false".
 */
public class AddToCartResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}
}
