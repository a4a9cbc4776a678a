/*
 * Callback pair passing a supplier or tester value and its position, both as Strings.
 */
package com.fentalin.krestpos.interfaces;

public interface SpectlesItemListener {
    public void setSelectedSupplier(String spinnerValue, String position);
    public void setSelectedTester(String spinnerValue, String position);
}
