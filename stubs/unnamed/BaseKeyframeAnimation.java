// Stand-in for lottie's BaseKeyframeAnimation in the older form unnamed.IntegerKeyframeAnimation was written
// against (lottie 5.2's own base cannot be subclassed outside its package and lacks getLinearProgress /
// getKeyframeProgress): finds the keyframe of the current progress and the progress within it.
package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    private final List<? extends Keyframe<K>> keyframes;
    private float progress;
    protected LottieValueCallback<A> valueCallback;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    protected Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // An empty list throws IndexOutOfBoundsException here; lottie throws
        // IllegalStateException.
        return keyframes.get(keyframes.size() - 1);
    }

    float getLinearProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    float getKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        return keyframe.interpolator == null ? getLinearProgress() : keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
