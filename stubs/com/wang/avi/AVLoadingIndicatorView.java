/*
 * Stand-in for com.wang.avi.AVLoadingIndicatorView, a loading-animation view that no registry
 * serves: a plain indeterminate ProgressBar with the constructors layouts need.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
