/*
 * Gson target for a member lookup reply: a Status flag, an ErrMsg text and a Users list of
 * MemberDetailDataItem.
 */
package com.fentalin.krestpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberDetailResponse {

    @SerializedName("ErrMsg")
    private String errMsg;

    /**
     * Primitive boolean, so a reply without Status reads as false.
     */
    @SerializedName("Status")
    private boolean status;

    /**
     * Stays null when the reply has no Users key, so check it before iterating.
     */
    @SerializedName("Users")
    private List<MemberDetailDataItem> users;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setUsers(List<MemberDetailDataItem> users) {
        this.users = users;
    }

    public List<MemberDetailDataItem> getUsers() {
        return users;
    }

    /**
     * A null users list prints as 'null'; otherwise the list renders each element by that
     * element's own toString.
     */
    @Override
    public String toString() {
        return
                "MemberDetailResponse{" +
                "status = '" + status + '\'' +
                ",errMsg = '" + errMsg + '\'' +
                ",users = '" + users + '\'' +
                "}";
    }
}
