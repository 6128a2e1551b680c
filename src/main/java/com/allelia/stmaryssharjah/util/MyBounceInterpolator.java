/*
 * Maps animation progress to a damped cosine that overshoots and settles at 1, giving a bounce.
 */
package com.allelia.stmaryssharjah.util;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * Time 0 gives -cos(0)+1 = 0. With amplitude 0.2, frequency 20 and time 1, the result is
     * 1-0.0067*0.408 ≈ 0.997.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
