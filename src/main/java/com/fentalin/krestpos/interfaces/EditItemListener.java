package com.fentalin.krestpos.interfaces;

public interface EditItemListener {
    /**
     * The position is passed as a String, not an int index.
     */
    void setSelectedSalesman(String spinnerValue, String position);
}
