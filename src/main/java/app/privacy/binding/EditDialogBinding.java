/*
 * View binding for an edit dialog: inflate builds the layout detached and finds the text field,
 * back icon, save and cancel buttons and two more views by id, and the constructor keeps the first
 * four beside the root.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class EditDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText edtDesc;

    /**
     * Returns the RelativeLayout passed first to the constructor.
     */
    @NonNull
    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeTextView tvSave;

    @NonNull
    public final ShapeTextView tvCancel;

    /**
     * tvSave comes before tvCancel. Both are ShapeTextView, so swapping them still
     * compiles but reverses the two buttons' roles.
     */
    public EditDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtDesc, @NonNull ImageView ivBack, @NonNull ShapeLinearLayout cancelIconContainer, @NonNull RelativeLayout rootView1, @NonNull ShapeTextView tvSave, @NonNull ShapeTextView tvCancel, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.edtDesc = edtDesc;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout resource name differs from the class name, so renaming one does not rename
        // the other.
        View root = inflater.inflate(R.layout.activity_add_record, null, false);
        // Eight arguments in constructor order; the generic findViewById casts
        // cancel_icon_container to ShapeLinearLayout and both buttons to ShapeTextView, so another
        // view class at those ids throws ClassCastException here.
        return new EditDialogBinding((RelativeLayout) root, root.findViewById(R.id.edt_desc), root.findViewById(R.id.iv_back), root.findViewById(R.id.cancel_icon_container), (RelativeLayout) root, root.findViewById(R.id.tv_save), root.findViewById(R.id.tv_cancel), root.findViewById(R.id.message_text));
    }
}
