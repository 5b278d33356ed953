/*
 * Declares one factory that builds the animators to run on a given view.
 */
package app.adapter.animation;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * The interface For creating animators.
 *
 */
public interface AnimatorProvider {
    @NotNull
    Animator[] createAnimators(@NotNull View view);
}
