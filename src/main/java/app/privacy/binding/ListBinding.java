package app.privacy.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once in the constructor.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    @Override
    public View getRoot() {
        /**
         * Returns the root view of this binding.
         *
         */
        return this.rootView;
    }

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView messageText;

    /**
     * titleText and messageText are both TextView, so passing them in the wrong order compiles but
     * swaps the fields. The first argument is what getRoot returns.
     */
    public ListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image, @NonNull RelativeLayout rootView1, @NonNull RecyclerView list, @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.image = image;
        this.list = list;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
