/*
 * Interpolates integer values between keyframes. The current keyframe and its progress feed
 * getIntValue, which returns a value from a registered value callback if one supplies it, and
 * otherwise blends the keyframe's start and end values linearly.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntegerValue(keyframe, keyframeProgress);
    }

    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    Integer getIntegerValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    /**
     * Both start and end values must be present, or an IllegalStateException is thrown. A non-null
     * callback result takes priority. Otherwise progress is clamped to 0..1 before lerp, so a
     * start of 10, an end of 20 and a progress of 1.4 give 20.
     */
    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue;
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        return MiscUtils.lerp(startValue, endValue, MiscUtils.clamp(keyframeProgress, 0.0F, 1.0F));
    }

    public int getCurrentValue() {
        return getIntValue(getCurrentKeyframe(), getKeyframeProgress());
    }
}
