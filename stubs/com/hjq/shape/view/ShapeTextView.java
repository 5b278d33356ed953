/*
 * Stand-in for the shape library's ShapeTextView (com.hjq.shape, served by no registry here): a
 * TextView; its background comes from the layout.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
