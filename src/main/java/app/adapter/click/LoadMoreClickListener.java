package app.adapter.click;

import android.view.View;

import app.loadmore.LoadState;

import java.util.Objects;

public final class LoadMoreClickListener implements View.OnClickListener {

    public final LoadMoreModule target;

    public LoadMoreClickListener(LoadMoreModule target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Fail and Complete both trigger loadMore. Any other state ignores the click apart from a
        // null check.
        if (target.loadState == LoadState.Fail) {
            target.loadMore();
        } else if (target.loadState == LoadState.Complete) {
            target.loadMore();
        } else {
            Objects.requireNonNull(target);
        }
    }
}
