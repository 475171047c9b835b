/*
 * Holds one animation keyframe: start and end values, an optional interpolator and a frame range.
 * It lazily converts that range into fractions of the composition's duration, so containsProgress
 * can test whether an overall progress falls inside this keyframe.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks a progress not yet computed. The getters fill it in on first call and
     * reuse it afterwards.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public float cachedStartValueX = -3987645.8f;
    public float cachedEndValueX = -3987645.8f;

    public int cachedStartColor = 784923401;
    public int cachedEndColor = 784923401;

    public PointF cachedStartPoint = null;
    public PointF cachedEndPoint = null;

    /**
     * Example: startFrame 30 in a composition starting at frame 0 and lasting 120 frames gives
     * 0.25. Without a composition the keyframe starts at 0.
     */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;

    }

    /**
     * Static keyframe with equal start and end values and no composition. It therefore spans
     * progress 0 to 1, and isHold is true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The range is half-open, so a progress equal to the end progress falls outside this keyframe.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * End progress is the start progress plus the frame span over the duration. For example,
     * frames 30 to 60 of 120 give 0.25 + 0.25 = 0.5. A null endFrame extends the keyframe to 1.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Whether this keyframe is Hold and has no interpolation
     */
    public boolean isHold() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
