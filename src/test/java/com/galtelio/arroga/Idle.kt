package com.galtelio.arroga

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper's due work, moving the clock on by ms first. */
fun idle(ms: Long = 0) {
    // With ms at zero, only tasks already due run and the clock stays where it is.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
