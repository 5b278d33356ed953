package app.privacy.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Each final field is assigned once in the constructor.
 */
public final class ListTitleBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView list;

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
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The parameters list subtitleText before titleText. Both are TextView, so swapping them
     * compiles but mislabels the fields.
     */
    public ListTitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerContainer, @NonNull RecyclerView list, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
