/*
 * Callback passing new toolbar title text to its implementer.
 */
package com.fentalin.krestpos.interfaces;

public interface ToolbarTitleChangeListener {
    void setToolbarTitle(String message);
}
