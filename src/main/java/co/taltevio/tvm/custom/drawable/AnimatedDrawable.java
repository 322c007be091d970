/*
 * Base drawable that redraws itself over and over while started. It passes each subclass frame the
 * milliseconds elapsed since the previous draw. start records the time and calls run, which
 * invalidates and reschedules itself through the drawable's callback; stop removes that scheduled
 * run. draw measures the gap and resets the timestamp, and gives 0 when stopped.
 */
package co.taltevio.tvm.custom.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class AnimatedDrawable extends Drawable implements Animatable, Drawable.Callback, Runnable {

    private boolean running;
    private long lastUpdateTime;

    @Override
    public void start() {
        if (!isRunning()) {
            lastUpdateTime = SystemClock.uptimeMillis();
            run();
        }
        // Set after the first run call, so run is invoked only on the transition from stopped to
        // started.
        running = true;
    }

    @Override
    public void stop() {
        if (isRunning()) {
            unscheduleSelf(this);
        }
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        invalidateSelf();
        // Asks for the next frame about 1 ms later. The actual rate depends on when the host view
        // runs the callback and draws.
        scheduleSelf(this, SystemClock.uptimeMillis() + 1);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 1;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        who.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning()) {
            draw(canvas, SystemClock.uptimeMillis() - lastUpdateTime);
        } else {
            draw(canvas, 0);
        }
        // Updated on every draw, even when stopped, so each measured gap covers exactly one frame.
        lastUpdateTime = SystemClock.uptimeMillis();
    }

    /**
     * diff is the elapsed time in milliseconds since the last draw, or 0 while stopped.
     */
    protected abstract void draw(Canvas canvas, long diff);
}
