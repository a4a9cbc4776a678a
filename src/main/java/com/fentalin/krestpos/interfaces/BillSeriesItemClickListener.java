/*
 * Callback passing a bill series code and name to its implementer.
 */
package com.fentalin.krestpos.interfaces;

public interface BillSeriesItemClickListener {
    void onClickBillSeriesItem(String code, String name);
}
