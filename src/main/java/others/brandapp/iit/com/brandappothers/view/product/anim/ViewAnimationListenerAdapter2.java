/*
 * Empty hooks for the start, each frame and the end of a TransitionCompat2 fade; subclasses
 * override only the ones they need.
 */
package others.brandapp.iit.com.brandappothers.view.product.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/** The view animation of a screen transition. */
public class ViewAnimationListenerAdapter2 {
    public void onViewAnimationStart(View view, Animator animator) {
    }

    public void onViewAnimationUpdate(View view, ValueAnimator animator, float animProgress) {
    }

    public void onViewAnimationEnd(View view, Animator animator) {
    }
}
