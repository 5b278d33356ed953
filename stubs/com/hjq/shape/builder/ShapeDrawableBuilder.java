/*
 * Stand-in for the shape library's drawable builder (com.hjq.shape, served by no registry here),
 * with the members that the app calls: e is the solid colour, o the gradient colours (none when
 * null), and b() paints the view's background with them.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {
    public int e;
    public int[] o;

    private final View view;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public void b() {
        GradientDrawable drawable = new GradientDrawable();
        if (o != null) {
            drawable.setColors(o);
        } else {
            drawable.setColor(e);
        }
        view.setBackground(drawable);
    }
}
