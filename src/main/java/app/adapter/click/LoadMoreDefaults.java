/*
 * Holds the shared load-more view, a SimpleLoadMoreView created once when this class is first
 * initialized.
 */
package app.adapter.click;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import app.adapter.loadmore.SimpleLoadMoreView;

import org.jetbrains.annotations.NotNull;

public final class LoadMoreDefaults {

    /**
     * Public, static and not final, so any code can replace this shared default.
     */
    @NotNull
    public static BaseLoadMoreView defaultLoadMoreView = new SimpleLoadMoreView();
}
