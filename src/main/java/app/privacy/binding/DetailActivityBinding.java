/*
 * View binding for the detail screen: inflate builds the layout detached, finds two images and two
 * text views by id, and the constructor stores them beside the root RelativeLayout.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

public final class DetailActivityBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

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
    public final ImageView icon;

    @NonNull
    public final TextView desc;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Each field takes the parameter of the same name, so field declaration order does not affect
     * what is stored.
     */
    public DetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image, @NonNull ImageView icon, @NonNull RelativeLayout rootView1, @NonNull TextView title, @NonNull TextView desc) {
        this.rootView = rootView;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    @NonNull
    public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false, so the returned view has no parent yet.
        View root = inflater.inflate(R.layout.activity_detail, null, false);
        // image comes before icon and both are ImageView, so swapping them compiles but crosses
        // the fields; a missing id passes null through.
        return new DetailActivityBinding((RelativeLayout) root, root.findViewById(R.id.image), root.findViewById(R.id.icon), (RelativeLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.desc));
    }
}
