/*
 * Holds a ConstraintLayout root with two ShapeTextView buttons and a text view; with no inflate
 * method, callers construct it from views they already have.
 */
package app.privacy.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

public final class ScrollBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView button;

    @NonNull
    public final TextView text;

    @NonNull
    @Override
    public View getRoot() {

        // Returns the ConstraintLayout root.
        return this.rootView;
    }

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView actionButton;

    /**
     * button comes before actionButton and both are ShapeTextView, so swapping them compiles but
     * swaps the fields.
     */
    public ScrollBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView, @NonNull ImageView image, @NonNull ShapeTextView button, @NonNull TextView text, @NonNull ShapeTextView actionButton, @NonNull TextView overlayText) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
        this.actionButton = actionButton;
    }
}
