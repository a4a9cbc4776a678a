/*
 * Callback passing a chosen salesman's name and code, in that order.
 */
package com.fentalin.krestpos.interfaces;

public interface EditItemListener {
    void setSelectedSalesman(String salesmanName, String salesmanCode);
}
