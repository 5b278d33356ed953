package app.privacy.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Every field is final, marked non-null and set once in the constructor.
 */
public final class EditDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    @Override
    public View getRoot() {

        // Returns the first constructor argument.
        return rootView;
    }

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ShapeTextView cancelButton;

    /**
     * confirmButton comes before cancelButton. Both are ShapeTextView, so swapping them still
     * compiles but reverses the two buttons' roles.
     */
    public EditDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText input, @NonNull ImageView icon, @NonNull ShapeLinearLayout cancelIconContainer, @NonNull RelativeLayout rootView1, @NonNull ShapeTextView confirmButton, @NonNull ShapeTextView cancelButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.input = input;
        this.icon = icon;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
