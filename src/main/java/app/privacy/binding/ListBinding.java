/*
 * View binding for a list screen with a back icon, a RecyclerView and title and change text views;
 * inflate finds them by id in the collect layout and the constructor keeps each beside the root.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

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
     * This class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvChange;

    /**
     * tvTitle and tvChange are both TextView, so passing them in the wrong order compiles but
     * swaps the fields. The first argument is what getRoot returns.
     */
    public ListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout rootView1, @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull TextView tvChange) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvChange = tvChange;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the returned root.
        View root = inflater.inflate(R.layout.activity_collect, null, false);
        // The root is cast to RelativeLayout and passed as both the first and the third argument;
        // if the layout's root is another class the cast throws ClassCastException.
        return new ListBinding((RelativeLayout) root, root.findViewById(R.id.iv_back), (RelativeLayout) root, root.findViewById(R.id.rv_list), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_change));
    }
}
