/*
 * Runnable bound to one load-more module given at construction; running it only requires that
 * reference to be non-null.
 */
package app.adapter.click;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Objects;

public final class LoadRunnable implements Runnable {

    public final BaseLoadMoreModule target;

    public LoadRunnable(BaseLoadMoreModule target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(target);
    }
}
