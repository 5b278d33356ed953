/*
 * View binding for a profile detail layout: inflate builds it detached and finds a container,
 * three images, a button row and three text views by id, and the constructor keeps the images and
 * texts beside the root RelativeLayout.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBig;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    @Override
    public View getRoot() {
        /**
         * Returns the root view of this binding.
         *
         */
        return rootView;
    }

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final TextView tvRenwu;

    /**
     * Three ImageView (ivBack, ivBig, ivCollect) and the TextViews tvTitle, tvRenwu and tvDesc are
     * matched by position. An order mistake among them compiles without error.
     */
    public ProfileBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivBig, @NonNull ImageView ivCollect, @NonNull LinearLayout buttons, @NonNull RelativeLayout rootView1, @NonNull TextView tvTitle, @NonNull TextView tvRenwu, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBig = ivBig;
        this.ivCollect = ivCollect;
        this.tvTitle = tvTitle;
        this.tvRenwu = tvRenwu;
        this.tvDesc = tvDesc;
    }

    /**
     * Declared after the constructor, but Java assigns final fields by name wherever they are
     * declared, so the constructor still sets it.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned view is unattached.
        View root = inflater.inflate(R.layout.activity_renwu_detail, null, false);
        // The root is cast to RelativeLayout for the first and seventh arguments; container and
        // buttons are cast by the generic lookup to ConstraintLayout and LinearLayout, so a layout
        // with other classes there throws ClassCastException.
        return new ProfileBinding((RelativeLayout) root, root.findViewById(R.id.container), root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_big), root.findViewById(R.id.iv_collect), root.findViewById(R.id.buttons), (RelativeLayout) root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_renwu), root.findViewById(R.id.tv_desc));
    }
}
