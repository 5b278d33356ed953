/*
 * View binding for the add screen: inflate builds the layout with no parent, looks up each child
 * view by id and passes them to the constructor, which stores most of them in public final fields.
 * getRoot then hands back the root RelativeLayout given as the first argument.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class AddActivityBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final EditText edtName;

    /**
     * Returns the same RelativeLayout passed as the first constructor argument.
     */
    @NonNull
    @Override
    public View getRoot() {

        return this.rootView;
    }

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ShapeLinearLayout panel;

    @NonNull
    public final ShapeRelativeLayout card;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are matched by position, and several share a type: two EditText, two ImageView,
     * two ShapeLinearLayout and several TextView. A swapped pair compiles but binds the wrong
     * views. Note that tvSave comes before tvTitle.
     */
    public AddActivityBinding(@NonNull RelativeLayout rootView, @NonNull ShapeLinearLayout container, @NonNull EditText edtName, @NonNull EditText edtContent, @NonNull ImageView ivBack, @NonNull ImageView ivPic, @NonNull LinearLayout footer, @NonNull ShapeLinearLayout panel, @NonNull ShapeRelativeLayout card, @NonNull RelativeLayout rootView1, @NonNull TextView labelText, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.edtName = edtName;
        this.edtContent = edtContent;
        this.ivBack = ivBack;
        this.ivPic = ivPic;
        this.footer = footer;
        this.panel = panel;
        this.card = card;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // caller must add it to a window or parent itself.
        View root = inflater.inflate(R.layout.activity_add, null, false);
        // The root is cast to RelativeLayout and passed as both the first and the tenth argument,
        // so a layout whose root is another class throws ClassCastException here. The generic
        // findViewById also casts each child to its parameter type, and an id absent from the
        // layout yields null, which is stored unchecked and fails later where the field is used.
        return new AddActivityBinding((RelativeLayout) root, root.findViewById(R.id.container), root.findViewById(R.id.edt_name), root.findViewById(R.id.edt_content), root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_pic), root.findViewById(R.id.footer), root.findViewById(R.id.panel), root.findViewById(R.id.card), (RelativeLayout) root, root.findViewById(R.id.label_text), root.findViewById(R.id.tv_save), root.findViewById(R.id.tv_title));
    }
}
