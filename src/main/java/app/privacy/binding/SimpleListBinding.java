/*
 * View binding for a list layout: inflate finds a RecyclerView and two text views by id, and the
 * constructor keeps the list and emptyText with the root RelativeLayout.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

public final class SimpleListBinding implements ViewBinding {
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
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout rootView;

    public SimpleListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.list = list;
        this.emptyText = emptyText;
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false, so the layout comes back without a parent.
        View root = inflater.inflate(R.layout.fragment_zhuanji, null, false);
        // list must be a RecyclerView and the root a RelativeLayout, or the casts throw
        // ClassCastException here; a missing id passes null.
        return new SimpleListBinding((RelativeLayout) root, root.findViewById(R.id.list), root.findViewById(R.id.empty_text), root.findViewById(R.id.subtitle_text));
    }
}
