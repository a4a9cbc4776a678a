/*
 * Callback reporting which side, top, bottom, left or right, was clicked.
 */
package com.fentalin.krestpos.interfaces;

public interface DrawableClickListener {

    public static enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };
    public void onClick(DrawablePosition target);

}
