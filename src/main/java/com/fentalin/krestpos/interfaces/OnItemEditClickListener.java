package com.fentalin.krestpos.interfaces;

public interface OnItemEditClickListener {
    void onClickEditItem(int position);
    void onClickDeleteItem(int position);
    /**
     * Totals arrive as Strings. Only totalQuantity is an int.
     */
    void setBillDetail(StringBuffer billDetail, int totalQuantity, String subTotal, String total, String cd, String cdRs, String specialCd, String otherCd, String otherDiscount);
}
