/*
 * Runs a screen's enter and exit as a 300 ms alpha fade and reports the start, each frame and the
 * end to two listeners. startTransition fades the whole content view from 0 to 1.
 * finishAfterTransition fades the view with the given id from 1 to 0 and finishes the activity
 * when the fade ends. The listeners and isEnter are static, so every screen shares them, and an
 * add call replaces the earlier listener instead of joining it.
 */
package others.brandapp.iit.com.brandappothers.view.product.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import others.brandapp.iit.com.brandappothers.view.product.anim.ViewAnimationListenerAdapter2;

/** Enter fades the screen in; exit fades the shared view out, then finishes. Last listeners win. */
public class TransitionCompat2 {
    /**
     * Set to true by startTransition and false by finishAfterTransition, then passed to the
     * transition listener when the animation starts and ends.
     */
    public static boolean isEnter;
    private static final long DURATION_MS = 300;
    /**
     * No-op defaults, used until addViewAnimListener or addListener replaces them.
     */
    private static ViewAnimationListenerAdapter2 viewAnimListener = new ViewAnimationListenerAdapter2();
    private static TransitionListenerAdapter2 listener = new TransitionListenerAdapter2();

    public static void addViewAnimListener(ViewAnimationListenerAdapter2 viewAnimationListener) {
        viewAnimListener = viewAnimationListener;
    }

    public static void addListener(TransitionListenerAdapter2 transitionListener) {
        listener = transitionListener;
    }

    public static void startTransition(Activity activity, int layoutId) {
        isEnter = true;
        animate(activity.findViewById(android.R.id.content), 0f, 1f, null);
    }

    public static void finishAfterTransition(Activity activity, int layoutId, int viewId) {
        isEnter = false;
        animate(activity.findViewById(viewId), 1f, 0f, activity);
    }

    private static void animate(View view, float fromAlpha, float toAlpha, Activity toFinish) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromAlpha, toAlpha).setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            view.setAlpha((float) a.getAnimatedValue());
            viewAnimListener.onViewAnimationUpdate(view, a, a.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                listener.onTransitionStart(a, null, isEnter);
                viewAnimListener.onViewAnimationStart(view, a);
            }

            @Override
            public void onAnimationEnd(Animator a) {
                viewAnimListener.onViewAnimationEnd(view, a);
                listener.onTransitionEnd(a, null, isEnter);
                // Only the exit passes an activity, so only the exit finishes one, and it does so
                // after both end callbacks have run.
                if (toFinish != null) {
                    toFinish.finish();
                }
            }
        });
        animator.start();
    }
}
