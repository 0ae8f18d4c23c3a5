/*
 * Base for animated indicator drawables: a subclass supplies the animators and the drawing, and
 * this class runs their lifecycle. start builds the animators once through createAnimators,
 * attaches any update listeners the subclass placed in updateListeners, and starts them. draw
 * hands the shared paint to drawIndicator, and stop ends the animators. onBoundsChange keeps a
 * copy of the new bounds so subclasses can size their drawing through getBoundsWidth and
 * getBoundsHeight.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AnimatedDrawableBase extends Drawable implements Animatable {
    /**
     * Shared empty rectangle used until the first onBoundsChange, so width and height read as zero
     * rather than failing before layout.
     */
    private static final Rect emptyBounds = new Rect();
    private ArrayList<ValueAnimator> animators;
    private boolean animatorsCreated;
    /**
     * Subclasses fill this inside createAnimators, one listener per animator; start looks each one
     * up and attaches it before starting that animator.
     */
    protected HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    private int alpha = 255;
    protected Rect bounds;

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public AnimatedDrawableBase() {
        this.bounds = emptyBounds;
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public Paint paint;

    public final int getBoundsWidth() {
        return this.bounds.width();
    }

    public final int getBoundsHeight() {
        return this.bounds.height();
    }

    public void draw(Canvas canvas) {
        drawIndicator(canvas, this.paint);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * The loop stops at the first animator that is not running, so the result is true exactly when
     * the first animator is running; before the first start the list is null and the result is
     * false.
     */
    public boolean isRunning() {
        if (this.animators == null) {
            return false;
        }
        boolean running = false;
        for (Iterator<ValueAnimator> it = this.animators.iterator(); it.hasNext(); ) {
            ValueAnimator valueAnimator = it.next();
            if (!valueAnimator.isRunning()) {
                break;
            }
            running = true;
        }
        return running;
    }

    public void start() {
        // createAnimators runs at most once; a null result is remembered as well, so every later
        // start returns early.
        if (!this.animatorsCreated) {
            this.animators = createAnimators();
            this.animatorsCreated = true;
        }
        if (this.animators == null) {
            return;
        }
        Iterator<ValueAnimator> it = this.animators.iterator();

        // Only the first animator decides whether the set is already started
        if (it.hasNext() && it.next().isStarted()) {
            return;
        }
        // Listeners are added again on each start because stop removes all update listeners from
        // every started animator.
        int i = 0;
        while (i < this.animators.size()) {
            ValueAnimator valueAnimator = this.animators.get(i);
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = this.updateListeners.get(valueAnimator);
            if (animatorUpdateListener != null) {
                valueAnimator.addUpdateListener(animatorUpdateListener);
            }


            valueAnimator.start();
            i++;
        }

        // Asks for a redraw so the indicator is drawn at once, before any start delay passes and
        // the first update arrives.
        invalidateSelf();
    }

    public void stop() {
        if (this.animators != null) {
            Iterator<ValueAnimator> it = this.animators.iterator();


            while (it.hasNext()) {
                ValueAnimator valueAnimator = it.next();
                // Removing the listeners before end means the final value that end jumps to is
                // never written into subclass state.
                if (valueAnimator != null && valueAnimator.isStarted()) {
                    valueAnimator.removeAllUpdateListeners();
                    valueAnimator.end();
                }
            }


        }
    }

    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Keeps its own copy, so later changes to the passed rectangle do not move the drawing.
        this.bounds = new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
