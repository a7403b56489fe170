/*
 * Empty start and end hooks that TransitionCompat2 calls with the animator, a null Animation and
 * whether this is the enter.
 */
package others.brandapp.iit.com.brandappothers.view.product.transition;

import android.animation.Animator;
import android.view.animation.Animation;

/** A screen transition. */
public class TransitionListenerAdapter2 {
    public void onTransitionStart(Animator transition, Animation animation, boolean isEnter) {
    }

    public void onTransitionEnd(Animator transition, Animation animation, boolean isEnter) {
    }
}
