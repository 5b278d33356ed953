/*
 * View binding for a detail layout with a ConstraintLayout container, two images and five text
 * views; inflate finds each by id and the constructor stores most as public final fields, with
 * getRoot returning the outer RelativeLayout.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView subtitle;

    /**
     * Positional: container, image, icon, the root again, then title, label, subtitle, price,
     * count; the five TextViews share a type, so an order slip compiles but binds text to the
     * wrong field.
     */
    public DetailBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull ImageView icon, @NonNull RelativeLayout rootView1, @NonNull TextView title, @NonNull TextView label, @NonNull TextView subtitle, @NonNull TextView price, @NonNull TextView count) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.count = count;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false, so the returned view is attached nowhere.
        View root = inflater.inflate(R.layout.activity_shu_fa_detail, null, false);
        // Argument order here must track the constructor's; container is cast to ConstraintLayout
        // by the generic lookup, so another view class there throws ClassCastException, and a
        // missing id yields null.
        return new DetailBinding((RelativeLayout) root, root.findViewById(R.id.container), root.findViewById(R.id.image), root.findViewById(R.id.icon), (RelativeLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.label), root.findViewById(R.id.subtitle), root.findViewById(R.id.price), root.findViewById(R.id.count));
    }
}
