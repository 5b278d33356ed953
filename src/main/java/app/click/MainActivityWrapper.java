package app.click;

import com.galtelio.arroga.MainActivity;

/**
 * Holds a strong reference, so the activity stays reachable as long as this wrapper does.
 */
public final class MainActivityWrapper implements d.f.a.a.h0.b.b_2 {
    public final MainActivity activity;

    public MainActivityWrapper(MainActivity activity) {
        this.activity = activity;
    }
}
