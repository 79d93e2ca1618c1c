/*
 * Static helpers for view animations. Some return AnimationSets for callers to attach and start;
 * others start animators directly on the given view. The returned sets combine fades, scales and
 * slides with short fixed durations. The property-animator helpers drive a three-part
 * rotate-and-scale sequence and a layout height change. Three interpolators are held statically,
 * and playRotateScale draws on two of them. The constructor throws, so the class is reached only
 * through its static methods.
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

import java.util.ArrayList;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

public class ViewAnimations {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 gives a stronger overshoot than the default tension of 2 used by the no-argument
     * constructor.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Public, but every call throws, so new ViewAnimations() always fails at runtime.
     */
    public ViewAnimations() {
        // Cannot be instantiated.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createFadeInSet(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 添加动画，创建动画集，AnimationSet继承Animation类
        AnimationSet set = new AnimationSet(context, null);
        // 使用AlphaAnimation来实现界面的透明度改变，起始alpha=0,结束alpha=1
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // ScaleAnimation，实现界面的缩放,参数如下：
        //fromX：缩放to水平方向的开始比例
        //toX：缩放to水平方向结束的比例
        //fromY：缩放to垂直方向的开始比例
        //toY：缩放to垂直方向结束的比例
        //pivotXType, pivotXValue, pivotYType, pivotYValue：以自身节点中心为标准
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Alpha completes at 100 ms while the scale runs to 150 ms, so the view is fully opaque
        // before it reaches full size.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        // 插值方法   BounceInterpolator反弹
        set.setInterpolator(new BounceInterpolator());
        // Timing guard; only prints for an implausibly long elapsed time
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet createBounceScaleSet(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scales from half size to full around the center over 3 s. fillAfter keeps the final
        // full-size state after the animation ends, and fillBefore false skips applying the start
        // state before it begins.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnimation);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet createFadeOutSet(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // The reverse of the fade-in: alpha goes from 1 to 0 and scale from 1 to 0.8 around the
        // center, with the same 100 ms and 150 ms timings.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 从底部滑入
     */
    public static AnimationSet createSlideInUpSet(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // The Y offset moves from 1f of the view's own height to 0, so the view rises from one
        // height below into place over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 向底部滑出
     */
    public static AnimationSet createSlideOutDownSet(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // The reverse of the slide-in: Y moves from 0 to one view height below over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static void playRotateScale(TextView view, AnimatorListenerAdapter mAnimatorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        //旋转加放大
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Runs first, for 250 ms with acceleration, animating values from 0 to 360 on the given
        // view.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360f);
        rotateAnim.setDuration(250);
        rotateAnim.setInterpolator(accelerateInterpolator);

        // Both scale animators go from 0.2 to 1 with the shared tension-4 overshoot, so they
        // briefly exceed 1 before settling.
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleAnimX.setDuration(250);
        scaleAnimX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleAnimY.setDuration(250);
        scaleAnimY.setInterpolator(overshootInterpolator);

        // The listener is attached only to the Y scale. Both scales start together and last 250
        // ms, so its end marks the end of the whole sequence.
        scaleAnimY.addListener(mAnimatorListener);

        // Both scales start together once the first animator finishes, for a total of about 500
        // ms.
        mAnimatorSet.play(scaleAnimX).with(scaleAnimY).after(rotateAnim);
        mAnimatorSet.start();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null view leaves the list empty, and the bundle then carries no shared elements.
        List<androidx.core.util.Pair<View, String>> pairList = new ArrayList<>();
        if (view != null) {
            pairList.add(androidx.core.util.Pair.create(view, transitionName));
        }
        Bundle bundle = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairList.toArray(new androidx.core.util.Pair[pairList.size()])).toBundle();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }


    public static void animateHeight(final View view, final int height, long duration, Animator.AnimatorListener AnimatorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The start height is read once when the call runs, before any frame updates.
        final int start = view.getHeight();
        final int end = height;
        // Animates an abstract progress from 1 to 100 rather than pixels; each update maps it to a
        // fraction and interpolates between the captured start and the target.
        final ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long updateStartMillis = System.currentTimeMillis();
                // Example: start 200, end 600 and an animated value of 25 give a fraction of 0.25
                // and a height of 200 + 0.25 × 400 = 300. The first value, 1, gives 204.
                float valueFloat = ((Integer) animation.getAnimatedValue()).intValue() / 100f;
                IntEvaluator mEvaluator = new IntEvaluator();
                view.getLayoutParams().height = mEvaluator.evaluate(valueFloat, start, end);
                // Changing LayoutParams alone does not trigger a relayout; requestLayout applies
                // the new height.
                view.requestLayout();
                long l2 = System.currentTimeMillis() - updateStartMillis;
                if (l2 > 1678874356867L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null listener is allowed and is simply not added.
        if (null != AnimatorListener) {
            animator.addListener(AnimatorListener);
        }
        animator.setDuration(duration).start();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void shake(View view){
        long currentTimeMillis = System.currentTimeMillis();
        // Moves 5 px left and back. Each leg takes 100 ms; 3 repeats in REVERSE mode give 4 legs
        // and 400 ms in total.
        TranslateAnimation translateAniation = new TranslateAnimation(0,-5,0,0);
        translateAniation.setInterpolator(new OvershootInterpolator());
        translateAniation.setDuration(100);
        translateAniation.setRepeatCount(3);
        // REVERSE, read through the instance, resolves to the static Animation.REVERSE constant.
        translateAniation.setRepeatMode(translateAniation.REVERSE);
        view.startAnimation(translateAniation);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1678874356867L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
