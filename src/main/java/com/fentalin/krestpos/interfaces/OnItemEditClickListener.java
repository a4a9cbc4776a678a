package com.fentalin.krestpos.interfaces;

public interface OnItemEditClickListener {
    void onClickEditItem(int position);
    void onClickDeleteItem(int position);
    /**
     * Totals arrive as Strings. Only billDetailSize is an int.
     */
    void setBillDetail(StringBuffer billDetail, int billDetailSize, String count, String tax, String product, String qty, String rate, String amt, String discount);
}
