/*
 * Click handler for a load-more footer: when the module reports a failed or completed load, a
 * click moves it back to loading, and in any other state the click starts nothing.
 */
package app.adapter.click;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Objects;

public final class LoadMoreClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never replaced.
     */
    public final BaseLoadMoreModule target;

    public LoadMoreClickListener(BaseLoadMoreModule target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (target.getLoadMoreStatus() == LoadMoreStatus.Fail) {
            target.loadMoreToLoading();
        } else if (target.getLoadMoreStatus() == LoadMoreStatus.Complete) {
            target.loadMoreToLoading();
        } else {
            Objects.requireNonNull(target);
        }
    }
}
