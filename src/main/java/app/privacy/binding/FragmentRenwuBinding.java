/*
 * View binding for a fragment layout with two images, a card and four text views: inflate builds
 * it detached and finds each child by id, and the constructor stores most of them, with getRoot
 * returning the root RelativeLayout.
 */
package app.privacy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galtelio.arroga.R;

import com.hjq.shape.layout.ShapeRelativeLayout;

public final class FragmentRenwuBinding implements ViewBinding {
    @NonNull
    public final ImageView ivRenwu;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    @Override
    public View getRoot() {

        // Returns the root passed first to the constructor.
        return rootView;
    }

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final ShapeRelativeLayout card;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * ivRenwu comes before ivCollect, and the TextViews follow as tvTitle, tvDesc,
     * tvNext. Swapping same-typed arguments still compiles.
     */
    public FragmentRenwuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRenwu, @NonNull ImageView ivCollect, @NonNull ShapeRelativeLayout card, @NonNull LinearLayout headerContainer, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvNext, @NonNull TextView extraText) {
        this.rootView = rootView;
        this.ivRenwu = ivRenwu;
        this.ivCollect = ivCollect;
        this.card = card;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvNext = tvNext;
    }

    @NonNull
    public static FragmentRenwuBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false attachToRoot: the view comes back unattached, for the caller to
        // place.
        View root = inflater.inflate(R.layout.fragment_renwu, null, false);
        // headerContainer must be a LinearLayout and card a ShapeRelativeLayout; the generic
        // findViewById casts to each parameter type, so a layout change to another view class
        // throws ClassCastException here, while a missing id passes null.
        return new FragmentRenwuBinding((RelativeLayout) root, root.findViewById(R.id.iv_renwu), root.findViewById(R.id.iv_collect), root.findViewById(R.id.card), root.findViewById(R.id.header_container), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_desc), root.findViewById(R.id.tv_next), root.findViewById(R.id.extra_text));
    }
}
