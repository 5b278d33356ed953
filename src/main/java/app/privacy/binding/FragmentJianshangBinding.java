package app.privacy.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The root holds a ViewPager2 and a RecyclerView, both final and set once.
 */
public final class FragmentJianshangBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 customViewpage;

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
    public final RecyclerView rvHorizontalList;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * customViewpage and rvHorizontalList have distinct types, so passing them in swapped order fails to compile.
     */
    public FragmentJianshangBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 customViewpage, @NonNull RecyclerView rvHorizontalList, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.customViewpage = customViewpage;
        this.rvHorizontalList = rvHorizontalList;
    }
}
