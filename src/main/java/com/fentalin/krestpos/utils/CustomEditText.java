/*
 * Extends the app-compat text field so that a finger lifted over a compound drawable calls the
 * listener with that drawable's side, instead of the usual text handling. onTouchEvent checks only
 * on ACTION_UP and only when a listener is set. drawableAt maps the touch point to a side by
 * comparing it with the padding plus the drawable's size.
 */
package com.fentalin.krestpos.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fentalin.krestpos.interfaces.DrawableClickListener;
import com.fentalin.krestpos.interfaces.DrawableClickListener.DrawablePosition;

/**
 * An EditText that reports a touch released on one of its compound drawables.
 */
public class CustomEditText extends AppCompatEditText {
    private DrawableClickListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift counts; down and move events pass through, so the field still takes focus
        // from the press.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            DrawablePosition position = drawableAt((int) event.getX(), (int) event.getY());
            if (position != null) {
                clickListener.onClick(position);
                // Returning true consumes the lift, so the field does not also handle it as a tap
                // on the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private DrawablePosition drawableAt(int x, int y) {
        // Compound drawables come as left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        // Sides are tested right, left, top, bottom, so a touch where two zones overlap goes to
        // the earlier side. Example: width 300, right padding 10 and a drawable 40 wide give a
        // right zone from x 250 to 300.
        if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            return DrawablePosition.RIGHT;
        }
        if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return DrawablePosition.LEFT;
        }
        if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return DrawablePosition.TOP;
        }
        if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
            return DrawablePosition.BOTTOM;
        }
        // Null means the touch was on the text area, and onTouchEvent then passes it on to normal
        // handling.
        return null;
    }
}
