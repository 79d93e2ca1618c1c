/*
 * Maps progress t to 2^(-10t) · sin((t − a/4) · 2π / a) + 1, where the amplitude a acts as the
 * period of the swing. At t = 0 the sine is −1, so the curve starts at 0, then swings around 1
 * with shrinking swings.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float amplitude;

    public ElasticInterpolator(float amplitude) {
        this.amplitude = amplitude;
    }

    @Override
    public float getInterpolation(float input) {
        return (float)(Math.pow(2.0f, -10.0f * input) * Math.sin((input - amplitude / 4) * (2 * Math.PI) / amplitude) + 1);
    }
}
