package app.privacy.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;

/**
 * Holds the views of one inflated layout. Every field is final and set exactly once in the
 * constructor.
 */
public final class AddActivityBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final EditText firstEdit;

    @NonNull
    @Override
    public View getRoot() {

        // This is the same RelativeLayout passed as the constructor's first argument.
        return this.rootView;
    }

    @NonNull
    public final EditText secondEdit;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ShapeLinearLayout panel;

    @NonNull
    public final ShapeRelativeLayout card;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position, and several share a type: two EditText, two ImageView,
     * two ShapeLinearLayout and several TextView. A swapped pair compiles but binds the wrong
     * views. Note that subtitleText comes before titleText.
     */
    public AddActivityBinding(@NonNull RelativeLayout rootView, @NonNull ShapeLinearLayout container, @NonNull EditText firstEdit, @NonNull EditText secondEdit, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull LinearLayout footer, @NonNull ShapeLinearLayout panel, @NonNull ShapeRelativeLayout card, @NonNull RelativeLayout rootView1, @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.footer = footer;
        this.panel = panel;
        this.card = card;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
