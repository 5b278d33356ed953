/*
 * Stand-in for the shape library's drawable builder (com.hjq.shape, served by no registry here),
 * with the members that the app calls: the solid colour, the gradient colours (none when null),
 * and intoBackground(), which paints the view's background with them.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {
    public int solidColor;
    public int[] solidGradientColors;

    private final View view;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidGradientColors != null) {
            drawable.setColors(solidGradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        view.setBackground(drawable);
    }
}
