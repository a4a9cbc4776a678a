package com.fentalin.krestpos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.fentalin.krestpos.interfaces.Constants;
import com.fentalin.krestpos.model.MemberDetailDataItem;
import com.fentalin.krestpos.model.ShopsItem;

/**
 * Values the screens hand to each other, kept in shared preferences, and small UI helpers. Bill,
 * shop and customer values live in the clear preference file; the device token lives in the
 * non-clear one.
 */
public class Singleton implements Constants {
    private static final Singleton INSTANCE = new Singleton();

    public static Singleton getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveValue(Context context, String key, String value) {
        preferences(context, CLEARPREFERENCE).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is saved under the key.
     */
    public String getValue(Context context, String key) {
        return preferences(context, CLEARPREFERENCE).getString(key, "");
    }

    public String getIPAddress(Context context) {
        return getValue(context, IPADDRESS);
    }

    public ShopsItem getShopValue(Context context) {
        return new Gson().fromJson(getValue(context, ShopDetail), ShopsItem.class);
    }

    /**
     * The customer chosen in the search, or null when none is chosen.
     */
    public MemberDetailDataItem getCustomerDetail(Context context) {
        String json = getValue(context, CUSTOMERDETAIL);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, MemberDetailDataItem.class);
    }

    public void saveDeviceToken(Context context, String token) {
        preferences(context, NONCLEARPREFERENCE).edit().putString(DEVICETOKEN, token).apply();
    }

    /**
     * Image names arrive as Windows paths; URLs need forward slashes.
     */
    public String getImageUrlInCurrectFormat(String image) {
        return image.replace("\\", "/");
    }

    /**
     * A typed amount, or 0 while the field holds no number yet: empty, or only a decimal point.
     */
    public float amountOf(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSnackAlert(Activity activity, ViewGroup viewGroup, String message) {
        Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG).show();
    }
}
