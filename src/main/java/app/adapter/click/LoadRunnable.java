package app.adapter.click;

import java.util.Objects;

public final class LoadRunnable implements Runnable {

    public final LoadMoreModule target;

    public LoadRunnable(LoadMoreModule target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // The only effect is a NullPointerException when target is null.
        Objects.requireNonNull(target);
    }
}
