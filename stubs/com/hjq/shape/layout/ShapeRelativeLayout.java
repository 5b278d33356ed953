/*
 * Stand-in for the shape library's ShapeRelativeLayout (com.hjq.shape, served by no registry
 * here): a RelativeLayout; its background comes from the layout.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShapeRelativeLayout extends RelativeLayout {
    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
