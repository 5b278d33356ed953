package app.privacy.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView timeText;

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
    public final ImageView badge;

    @NonNull
    public final TextView tagText;

    /**
     * Three ImageView (avatar, cover, badge) and the TextViews nameText, tagText and timeText are
     * matched by position. An order mistake among them compiles without error.
     */
    public ProfileBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView avatar, @NonNull ImageView cover, @NonNull ImageView badge, @NonNull LinearLayout buttons, @NonNull RelativeLayout rootView1, @NonNull TextView nameText, @NonNull TextView tagText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cover = cover;
        this.badge = badge;
        this.nameText = nameText;
        this.tagText = tagText;
        this.timeText = timeText;
    }

    /**
     * Declared after the constructor but still assigned there. A final field must be set in every
     * constructor, wherever it is declared.
     */
    @NonNull
    public final TextView nameText;
}
