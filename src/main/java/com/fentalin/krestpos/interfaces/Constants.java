/*
 * Shared string constants. Interface fields are implicitly public static final, so any class can
 * read them as Constants.NAME or by implementing the interface.
 */
package com.fentalin.krestpos.interfaces;

public interface Constants {
    /**
     * BASE_URL
     * The URL at which the server can be reached.
     */
    String BASE_URL ="http://demo.pos.example/pos/";


    String USERNAME = "username";
    String UID = "userid";
    String CLEARPREFERENCE = "clearPref";
    String NONCLEARPREFERENCE = "nonclearPref";
    String IPADDRESS = "ipaddress";

    /**
     * Same text as Android's connectivity-change broadcast action, so it can match that broadcast.
     */
    String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    String CONNECT_TO_MOBILE = "MOBILE";
    String CONNECT_TO_WIFI = "WIFI";
    String NOT_CONNECT = "NOT_CONNECT";
    String BILLNUMBER = "billno";
    String CUSTOMERDETAIL = "memberdetail";
    String ShopDetail = "shopdetail";
    String SHOPNAME = "shopname";
    String USERCODE = "usercode";
    String DEVICETOKEN = "devicetoken";

}
