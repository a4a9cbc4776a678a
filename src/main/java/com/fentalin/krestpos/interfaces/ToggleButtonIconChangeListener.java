/*
 * Callback telling the implementer whether to show the back button.
 */
package com.fentalin.krestpos.interfaces;

public interface ToggleButtonIconChangeListener {
    void showBackButton(boolean show);

}
