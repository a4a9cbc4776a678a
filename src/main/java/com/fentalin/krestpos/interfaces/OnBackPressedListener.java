/*
 * Single no-argument callback for back-press handling by its implementer.
 */
package com.fentalin.krestpos.interfaces;

public interface OnBackPressedListener {
    void onBackPressed();
}
