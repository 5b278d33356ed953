/*
 * Holds a fragment's root RelativeLayout and its RecyclerView; with no inflate method, a caller
 * must construct it from views it already has.
 */
package app.privacy.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHandWritingInnerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    @Override
    public View getRoot() {
        /**
         * Returns the root view of this binding.
         *
         */
        return this.rootView;
    }

    /**
     * Both views are stored as given, and getRoot returns the first.
     */
    public FragmentHandWritingInnerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }
}
