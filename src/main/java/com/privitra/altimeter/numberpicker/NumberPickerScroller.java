/*
 * Animates an x/y position over time, either as a timed scroll shaped by an interpolator or as a
 * fling. A fling's duration and distance come from its start velocity through a precomputed
 * spline. startScroll or fling records the start point, target, mode and start time. The caller
 * then calls computeScrollOffset on each frame and reads getCurrX and getCurrY until it returns
 * false. Fling targets and positions are clamped to the bounds passed to fling, and a new fling
 * may inherit speed from one still running.
 */
package com.privitra.altimeter.numberpicker;

import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class NumberPickerScroller {
    /**
     * These are the values of mode, and computeScrollOffset branches on them.
     */
    private static final int SCROLL_MODE = 0;
    private static final int FLING_MODE = 1;
    /**
     * Scroll friction from ViewConfiguration, read once in the constructor.
     */
    private final float friction;
    private float currentVelocity;
    private int currX;
    private int currY;
    private int startX;
    private int startY;
    private int finalX;
    private int finalY;
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;
    /**
     * Read only by getCurrVelocity when the mode is not fling.
     */
    private float deceleration;
    /**
     * True when idle. It starts true, so computeScrollOffset returns false before any animation
     * has begun.
     */
    private boolean finished;
    private final Interpolator interpolator;
    private long startTime;
    private int duration;
    private float deltaX;
    private float deltaY;
    /**
     * Holds 1/duration, so elapsed milliseconds times this gives scroll progress from 0 toward 1.
     */
    private float durationReciprocal;
    private float startVelocity;
    /**
     * Total fling distance in whole pixels, used to scale the spline slope into a velocity.
     */
    private int distance;
    private int mode;
    /**
     * About 2.358. It sets the exponents that link velocity to fling duration and fling distance.
     */
    private static float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
    private final float physicalCoeff;
    private float flingDecelerationFactor;
    private boolean flywheelEnabled;
    private static final float DEFAULT_FLING_FACTOR = 0.84F;
    /**
     * Each table has 101 samples over 0..1. splinePosition gives the distance fraction at time
     * fraction i/100, and splineTime holds the reverse mapping.
     */
    private static final float[] splinePosition;
    private static final float[] splineTime;

    public NumberPickerScroller(Context context, Interpolator interpolator) {
        // The flywheel is enabled for apps that target API 11 or later.
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
    }

    public NumberPickerScroller(Context context, Interpolator interpolator, boolean flywheelEnabled) {
        this.friction = ViewConfiguration.getScrollFriction();
        this.finished = true;
        if (interpolator == null) {
            // A null interpolator falls back to the viscous-fluid curve.
            interpolator = new ViscousFluidInterpolator();
        }
        this.interpolator = interpolator;
        // Density times 160 scales the deceleration to this screen's pixel density.
        this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0F;
        this.deceleration = this.computeDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheelEnabled = flywheelEnabled;
        // Passes 0.84 through computeDeceleration, so the stored factor includes the density scale
        // and is not 0.84 itself.
        this.flingDecelerationFactor = this.computeDeceleration(DEFAULT_FLING_FACTOR);
    }

    private float computeDeceleration(float friction) {
        return this.physicalCoeff * 386.0878F * friction;
    }

    /**
     * Natural log of the scaled speed. A speed of 0 gives negative infinity, which makes both the
     * spline duration and the spline distance 0.
     */
    private final double computeLogDeceleration(float velocity) {
        return Math.log(Math.abs(velocity) * 0.35F / (this.friction * this.flingDecelerationFactor));
    }


    private final double getSplineFlingDistance(float velocity) {
        // D/(D-1) is about 1.736 with D near 2.358, so distance grows as speed to that power.
        // Doubling the speed multiplies the distance by about 3.33.
        double decelMinusOne = (double) (NumberPickerScroller.decelerationRate) / ((double) (NumberPickerScroller.decelerationRate) - 1.0);
        return this.friction * this.flingDecelerationFactor * Math.exp(decelMinusOne * this.computeLogDeceleration(velocity));
    }

    private final int getSplineFlingDuration(float velocity) {
        // Duration grows as speed to about 0.736, so doubling the speed multiplies the duration by
        // about 1.67. The result is truncated to whole milliseconds.
        double seconds = Math.exp(this.computeLogDeceleration(velocity) / ((double) decelerationRate - (double) 1.0F));
        return (int) (seconds * 1000.0);
    }

    /**
     * Moves currX and currY to the current time. Returns false only if the animation was already
     * finished on entry. The call that finishes it returns true, so the final position still gets
     * drawn.
     */
    public boolean computeScrollOffset() {
        if (finished) {
            return false;
        } else {
            long now = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (now - startTime);
            if (elapsed < duration) {
                int currentMode = mode;
                if (currentMode == SCROLL_MODE) {
                    // Example: startScroll(0, 0, 100, 0, 250) read at 125 ms gives an input of
                    // 0.5, so currX = round(100 * interpolation(0.5)).
                    float interpolation = interpolator.getInterpolation((float) elapsed * durationReciprocal);
                    this.currX = this.startX + Math.round(this.deltaX * interpolation);
                    this.currY = this.startY + Math.round(interpolation * this.deltaY);
                    return true;
                }
                if (currentMode == FLING_MODE) {
                    float progress = (float) elapsed / (float) duration;
                    // Because elapsed < duration, progress < 1 and index is 0..99, so index + 1
                    // stays inside the 101-entry table.
                    int index = (int) (progress * (float) 100);
                    float distanceCoef = 1.0F;
                    float velocityCoef = 0.0F;
                    if (index < 100) {
                        float tInf = index / 100.0F;
                        int nextIndex = index + 1;
                        float dInf = splinePosition[index];
                        // This is the slope of the spline segment, and distanceCoef interpolates
                        // linearly within it. Example: progress 0.257 gives index 25 and
                        // distanceCoef = splinePosition[25] + 0.007 * slope.
                        velocityCoef = (splinePosition[nextIndex] - dInf) / ((float) nextIndex / 100.0F - tInf);
                        distanceCoef = dInf + (progress - tInf) * velocityCoef;
                    }
                    // Slope times distance per millisecond of duration, times 1000, gives pixels
                    // per second.
                    currentVelocity = velocityCoef * distance / duration * 1000.0F;
                    int totalX = finalX - startX;
                    float totalY = finalY - startY;
                    int newX = Math.round((float) totalX * distanceCoef) + startX;
                    this.currX = Math.min(newX, maxX);
                    this.currX = Math.max(currX, minX);
                    int newY = Math.round(distanceCoef * totalY) + startY;
                    this.currY = Math.min(newY, maxY);
                    this.currY = Math.max(currY, minY);
                    // Ends the fling early once clamping to the bounds has already reached the
                    // final point on both axes.
                    if (currX == finalX) {
                        if (currY == finalY) {
                            this.finished = true;
                            return true;
                        }
                    }
                } else {
                    // Any other mode value leaves the position unchanged but still reports the
                    // animation as running.
                    return true;
                }
            } else {
                // Time is up, so the position snaps to the exact target. This path also covers a
                // duration of 0.
                this.currX = finalX;
                this.currY = finalY;
                this.finished = true;
                return true;
            }
        }
        return true;
    }


    static class ViscousFluidInterpolator implements Interpolator {
        private static final float normalize;
        private static final float offset;

        /**
         * The input is scaled by 8. Below 1 the curve rises as x - (1 - e^-x), and above 1 it
         * eases toward 1. Both branches give e^-1 at a scaled value of 1, so the curve is
         * continuous.
         */
        private static float viscousFluid(float v) {
            float scaled = v * (float) 8;
            float result;
            if (scaled < 1.0F) {
                result = scaled - (1.0F - (float) Math.exp(-scaled));
            } else {
                float decay = (float) Math.exp(1.0F - scaled);
                result = 1.0F - decay;
                result = 0.36787945F + result * 0.63212055F;
            }
            return result;
        }

        @Override
        public float getInterpolation(float input) {
            // normalize makes an input of 1 map to 1. An input of 0 maps to 0 and gets no offset.
            input = normalize * viscousFluid(input);
            if (input > 0) {
                input += offset;
            }
            return input;
        }

        ViscousFluidInterpolator() {
        }

        static {
            normalize = 1.0F / viscousFluid(1.0F);
            // The offset is 1 minus the normalized value at 1, which absorbs float rounding so the
            // output ends at 1.
            offset = 1.0F - normalize * viscousFluid(1.0F);
        }
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Carry over the velocity of an unfinished fling going the same way.
        if (flywheelEnabled && !finished) {
            // The speed of the fling still running, split along that fling's direction.
            float oldVelocity = this.getCurrVelocity();
            float dx = this.finalX - this.startX;
            float dy = this.finalY - this.startY;
            float hyp = (float) Math.hypot(dx, dy);
            float oldVelocityX = dx / hyp * oldVelocity;
            float oldVelocityY = dy / hyp * oldVelocity;
            // Speed is added only when both axis signs match, and a zero component matches only
            // zero. If the old fling had no travel, hyp is 0, the components are NaN and the test
            // fails.
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) && Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int) ((float) velocityX + oldVelocityX);
                velocityY = (int) ((float) velocityY + oldVelocityY);
            }
        }
        mode = FLING_MODE;
        finished = false;
        float velocity = (float) Math.hypot(velocityX, velocityY);
        startVelocity = velocity;
        duration = this.getSplineFlingDuration(velocity);
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // Direction cosines. At zero speed they are 1, which changes nothing because the distance
        // is then 0.
        float coeffX = velocity == 0 ? 1.0F : (float) velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0F : (float) velocityY / velocity;
        double totalDistance = this.getSplineFlingDistance(velocity);
        // The speed is never negative, so its signum is 0 or 1. The distance is therefore 0 at
        // zero speed and the truncated spline distance otherwise.
        distance = (int) (totalDistance * (float) Math.signum(velocity));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.finalX = this.startX + (int) Math.round(totalDistance * coeffX);
        // The target is clamped so the fling stops at the bounds, and computeScrollOffset finishes
        // when the position meets it.
        this.finalX = Math.min(finalX, maxX);
        this.finalX = Math.max(finalX, minX);
        this.finalY = this.startY + (int) Math.round(totalDistance * coeffY);
        this.finalY = Math.min(finalY, maxY);
        this.finalY = Math.max(finalY, minY);
    }

    /**
     * Setting true stops the animation where it is. computeScrollOffset then returns false without
     * snapping to the final point.
     */
    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public float getCurrVelocity() {
        // In fling mode this returns the spline velocity from the last computeScrollOffset.
        // Otherwise it estimates from startVelocity, which only fling sets, minus deceleration
        // over the elapsed time.
        return mode == FLING_MODE ? currentVelocity : startVelocity - deceleration * timePassed() / 2000.0F;
    }

    public final int getCurrX() {
        return currX;
    }

    public final int getCurrY() {
        return currY;
    }

    public final int getFinalX() {
        return finalX;
    }

    public final int getFinalY() {
        return finalY;
    }

    public final int getStartX() {
        return startX;
    }

    public final int getStartY() {
        return startY;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * Moves from start to start + d over duration ms with no bounds applied. A duration of 0 snaps
     * to the end on the next computeScrollOffset.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = SCROLL_MODE;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = this.startX + dx;
        finalY = this.startY + dy;
        deltaX = (float) dx;
        deltaY = (float) dy;
        durationReciprocal = 1.0F / (float) this.duration;
    }

    /**
     * Milliseconds since the last startScroll or fling.
     */
    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }


    // Precomputes the fling spline tables by bisection on the cubic curve.
    static {
        splinePosition = new float[101];
        splineTime = new float[101];
        // xMin and yMin are not reset for each i, so each search starts from the previous root.
        float xMin = 0.0F;
        float yMin = 0.0F;
        // For each alpha = i/100, bisection finds the parameter x where the time curve equals
        // alpha and stores the position curve at x. The inner search does the reverse to fill
        // splineTime.
        for (int i = 0; i < 100; ++i) {
            float alpha = i / 100.0F;
            float xMax = 1.0F;
            while (true) {
                float x = xMin + (xMax - xMin) / 2.0F;
                float oneMinusX = 1.0F - x;
                float coeffX = 3.0F * x * oneMinusX;
                float cubeX = x * x * x;
                float tx = coeffX * (0.175F * oneMinusX + 0.35000002F * x) + cubeX;
                // A tolerance of 1e-5 ends each bisection.
                if ((double) Math.abs(tx - alpha) < 1.0E-5) {
                    splinePosition[i] = coeffX * (oneMinusX * 0.5F + x) + cubeX;
                    float yMax = 1.0F;

                    while (true) {
                        float y = yMin + (yMax - yMin) / 2.0F;
                        float oneMinusY = 1.0F - y;
                        float coeffY = 3.0F * y * oneMinusY;
                        float cubeY = y * y * y;
                        float dy = coeffY * (oneMinusY * 0.5F + y) + cubeY;
                        if (Math.abs(dy - alpha) < 1.0E-5) {
                            splineTime[i] = coeffY * (oneMinusY * 0.175F + y * 0.35000002F) + cubeY;
                            break;
                        }

                        if (dy > alpha) {
                            yMax = y;
                        } else {
                            yMin = y;
                        }
                    }
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
        }

        // The loop fills only entries 0..99. Entry 100 is read as nextIndex when index is 99, and
        // both curves end at 1.
        splineTime[100] = 1.0F;
        splinePosition[100] = 1.0F;
    }
}
