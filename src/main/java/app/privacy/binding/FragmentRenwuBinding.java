package app.privacy.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;

/**
 * Fields are final and assigned once in the constructor; getRoot returns rootView.
 */
public final class FragmentRenwuBinding implements ViewBinding {
    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ShapeRelativeLayout card;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * imageLeft comes before imageRight, and the TextViews follow as titleText, subtitleText,
     * footerText. Swapping same-typed arguments still compiles.
     */
    public FragmentRenwuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull ShapeRelativeLayout card, @NonNull LinearLayout headerContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull TextView extraText) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
