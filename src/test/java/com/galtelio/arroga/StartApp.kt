/*
 * Starts the app from its launcher intent under Robolectric and prints the visible texts on
 * screen. It also writes a PNG of whichever window is on top, the consent dialog if one is
 * showing, otherwise the activity. The screenshot is drawn with the native graphics mode the class
 * asks for, so the pixels are real.
 */
package com.galtelio.arroga

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command, not a test: starts the app as Android does, with its launcher
 * activity, under Robolectric; prints the texts on screen and saves a screenshot to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Walks the view tree depth-first and collects the text of each visible TextView. A view that
     * is not visible hides its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // SplashActivity is built with the launcher intent, and the clock then moves 500 ms so
        // that delayed start-up work can run.
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idle(500)
        // The dialog's window is used when a dialog is showing; otherwise the activity's window is
        // used.
        val screen = (ShadowDialog.getLatestDialog()?.window ?: activity.window).decorView
        println("Started ${launcher?.component?.className}; on screen:")
        texts(screen).filter { it.isNotBlank() }.forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size and is filled by drawing that view onto
        // a canvas.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
