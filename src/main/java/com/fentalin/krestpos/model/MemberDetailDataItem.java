package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One member found by a customer search. Every field is a String, so it can travel in a Bundle.
 */
public class MemberDetailDataItem implements Serializable {

	@SerializedName("FirstName")
	private String firstname;

	@SerializedName("LastName")
	private String lastname;

	@SerializedName("MobileNo")
	private String mobileno;

	@SerializedName("MembershipNo")
	private String membershipno;

	@SerializedName("BirthDate")
	private String birthdate;

	public String getFirstname(){
		return firstname;
	}

	public String getLastname(){
		return lastname;
	}

	public String getMobileno(){
		return mobileno;
	}

	public String getMembershipno(){
		return membershipno;
	}

	public String getBirthdate(){
		return birthdate;
	}
}
