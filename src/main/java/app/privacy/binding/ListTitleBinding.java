/*
 * View binding for a record layout: inflate finds a header, a RecyclerView and three text views by
 * id, and the constructor keeps the list and the two collect labels with the root.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

public final class ListTitleBinding implements ViewBinding {
    @NonNull
    public final TextView tvCollect2;

    @NonNull
    public final RecyclerView rvList;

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
    public final TextView tvCollect1;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The parameters list tvCollect1 before tvCollect2. Both are TextView, so swapping them
     * compiles but mislabels the fields.
     */
    public ListTitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerContainer, @NonNull RecyclerView rvList, @NonNull TextView tvCollect1, @NonNull TextView tvCollect2, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.rvList = rvList;
        // Assignment order does not matter here; each field takes the parameter of the same name.
        this.tvCollect2 = tvCollect2;
        this.tvCollect1 = tvCollect1;
    }

    @NonNull
    public static ListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false, so the view is not attached.
        View root = inflater.inflate(R.layout.fragment_record, null, false);
        // Arguments run header_container, rv_list, tv_collect1, tv_collect2, hint_text; the
        // generic lookup casts header_container to LinearLayout, so another view class there
        // throws ClassCastException.
        return new ListTitleBinding((RelativeLayout) root, root.findViewById(R.id.header_container), root.findViewById(R.id.rv_list), root.findViewById(R.id.tv_collect1), root.findViewById(R.id.tv_collect2), root.findViewById(R.id.hint_text));
    }
}
