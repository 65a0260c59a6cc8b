/*
 * Declares the queries an animation makes on its keyframe list by float progress. Callers depend
 * only on this interface, whatever storage backs it.
 */
package app.time;

import com.airbnb.lottie.value.Keyframe;

/**
 * The keyframes of one Lottie animated value, read by progress (Lottie's KeyframesWrapper, private to
 * BaseKeyframeAnimation, so it is written here).
 */
public interface TimeProvider {
    boolean isEmpty();

    boolean canHandle(float progress);

    Keyframe getCurrentFrame();

    float getMinValue();

    float getDefaultAlpha();

    boolean isSupported(float progress);
}
