/*
 * Animation listener that dismisses its owning dialog without animation once the animation ends;
 * start and repeat callbacks do nothing.
 */
package app.click;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {
    public final ViewBindingDialog owner;

    public AnimationEndListener(ViewBindingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the dismissal to a later pass of the content view's message queue instead
        // of running it inside the animation-end callback.
        owner.getContentView().post(new Runnable() {
            @Override
            public void run() {
                owner.dismissWithoutAnimation();
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
