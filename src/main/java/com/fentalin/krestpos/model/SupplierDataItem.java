/*
 * Gson-mapped supplier account pair, act_name and act_code, both Strings.
 */
package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

public class SupplierDataItem{



    @SerializedName("act_name")
    private String actName;

    /**
     * The key is snake_case act_code, unlike the PascalCase keys of the other records here.
     */
    @SerializedName("act_code")
    private String actCode;

    public void setActName(String actName){
        this.actName = actName;
    }

    public String getActName(){
        return actName;
    }

    public void setActCode(String actCode){
        this.actCode = actCode;
    }

    public String getActCode(){
        return actCode;
    }

    /**
     * Output starts with AccountDetailsItem and uses the JSON key names;
     * SupplierListResponse.toString embeds this text for each list entry.
     */
    @Override
    public String toString(){
        return
                "AccountDetailsItem{" +
                        "act_name = '" + actName + '\'' +
                        ",act_code = '" + actCode + '\'' +
                        "}";
    }
}
