/*
 * Static helpers for view animations. The create methods only build view-animation AnimationSets,
 * which the caller must start on a view. playRevealAnimation, animateHeight and shake start their
 * animations at once, and makeTransitionBundle builds activity options for a shared-element
 * transition. The interpolators in the static fields are shared by every reveal animation, and no
 * other state is kept between calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {
    // 动画插值器
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 pushes the scale further past its end value than the default tension of 2 before
     * it settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on every call, so the class is used only through its static methods.
     */
    public AnimationUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Animation to fade in and scale up a view
     */
    public static AnimationSet createEnterAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation fadeIn = new AlphaAnimation(0, 1);
        // The pivots sit at 0.5 of the view's own width and height, so the view grows from 80% to
        // full size about its center rather than from its top-left corner.
        Animation scaleUp = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fadeIn.setDuration(100);
        scaleUp.setDuration(150);
        set.addAnimation(fadeIn);
        set.addAnimation(scaleUp);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation fadeIn = new AlphaAnimation(0, 1);
        Animation scaleUp = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Only the scale is added to the set, so the view zooms from half size to full over three
        // seconds with no fade.
        scaleUp.setDuration(3000);
        // Fill-after keeps the final full-size scale once the animation ends instead of snapping
        // back to the untransformed view.
        scaleUp.setFillAfter(true);
        scaleUp.setFillBefore(false);
        scaleUp.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleUp);
        return set;
    }

    /**
     * Animation to fade out and scale down a view
     */
    public static AnimationSet createExitAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation fadeOut = new AlphaAnimation(1, 0);
        Animation scaleDown = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fadeOut.setDuration(100);
        scaleDown.setDuration(150);
        set.addAnimation(fadeOut);
        set.addAnimation(scaleDown);
        // The fade ends at 100 ms while the shrink to 80% goes on until 150 ms, with an overshoot
        // interpolator instead of the bounce used on entry.
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    public static AnimationSet createSlideUpAnimation(Context context) {
        // The Y offsets are fractions of the view's own height: 1.0 starts the view one full
        // height below its place, and it rises to 0 in 250 ms.
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        translate.setDuration(250);
        AnimationSet set = new AnimationSet(context, null);
        set.addAnimation(translate);
        return set;
    }

    public static AnimationSet createSlideDownAnimation(Context context) {
        // This is the reverse of the slide-up: the view moves from its place (0) to one own height
        // below it (1.0) in 250 ms.
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        translate.setDuration(250);
        AnimationSet set = new AnimationSet(context, null);
        set.addAnimation(translate);
        return set;
    }

    /**
     * The first animator runs alone from 0 to 360 for 250 ms. Then both scale animators go from
     * 0.2 to 1.0 with overshoot for another 250 ms, so the reveal takes about 500 ms.
     */
    public static void playRevealAnimation(TextView tv, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator r = ObjectAnimator.ofFloat(tv, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0f, 360.0f);
        r.setDuration(250);
        r.setInterpolator(accelerateInterpolator);

        ObjectAnimator sx = ObjectAnimator.ofFloat(tv, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        sx.setDuration(250);
        sx.setInterpolator(overshootInterpolator);

        ObjectAnimator sy = ObjectAnimator.ofFloat(tv, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        sy.setDuration(250);
        sy.setInterpolator(overshootInterpolator);
        // The listener sits on a scale animator, which finishes with the last stage, so its end
        // callback marks the end of the whole reveal.
        sy.addListener(listener);

        // with(sy) starts both scale animators together, and after(r) holds them until r has
        // finished.
        set.play(sx).with(sy).after(r);
        set.start();
    }

    /**
     * Creates instances of Bundle to support shared element transition
     */
    public static Bundle makeTransitionBundle(final Activity activity, final View v, final String transitionName) {
        final List<Pair<View, String>> tokens = new ArrayList<Pair<View, String>>();
        // A null view adds no pair, so an empty array is passed and the options carry no shared
        // element.
        if (v != null) {
            tokens.add(Pair.create(v, transitionName));
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, tokens.toArray(new Pair[tokens.size()])).toBundle();
    }

    /**
     * Animate the height of a view
     *
     * @param animationDuration in millisecond(s)
     */
    public static void animateHeight(final View view,
                                     final int toHeight,
                                     final long animationDuration,
                                     final Animator.AnimatorListener listener) {

        // The start height is read once, when the method is called; a view not yet laid out
        // reports 0 and grows from there.
        final int fromHeight = view.getHeight();
        // This animates a percentage from 1 to 100, not the height itself; each frame maps it onto
        // fromHeight..toHeight.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentPercent = (Integer) animation.getAnimatedValue();
                float fraction = currentPercent / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // IntEvaluator gives fromHeight plus fraction times the difference, cut to an int.
                // For example, 200 to 400 at 50 percent gives 300, and the first frame, at 1
                // percent, already gives 202.
                int height = evaluator.evaluate(
                        fraction, fromHeight, toHeight);
                view.getLayoutParams().height = height;
                // Setting the layout height alone does not redraw, so requestLayout is needed for
                // each new height to be measured and shown.
                view.requestLayout();
            }
        });

        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(animationDuration).start();

    }

    /**
     * 抖动
     */
    public static void shake(View tv) {
        // The offsets are absolute pixels: the view moves 5 px left and back, with no vertical
        // motion.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        // Three repeats in reverse mode give four 100 ms passes (left, back, left, back), so the
        // view ends where it started after about 400 ms.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        tv.startAnimation(translateAnimation);
    }

}
