package app.adapter.click;

import app.loadmore.BaseLoadMoreView;
import app.loadmore.LoadMoreView;

import org.jetbrains.annotations.NotNull;

public final class LoadMoreDefaults {

    /**
     * Public, static and not final: reassigning it changes the default for every later reader.
     */
    @NotNull
    public static BaseLoadMoreView defaultLoadMoreView = new LoadMoreView();
}
