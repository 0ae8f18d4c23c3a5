/*
 * Draws three dots in a row that shrink and grow in turn as a loading indicator. Each dot has its
 * own animator that writes its scale into scales and redraws. Start delays that rise by 120 ms
 * make the dots pulse one after another.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class BouncingDotsDrawable extends AnimatedDrawableBase {
    private float[] scales = new float[]{1.0f, 1.0f, 1.0f};

    public final void drawIndicator(Canvas canvas, Paint paint) {
        // The radius fits three diameters and two 4-pixel gaps across the smaller side: for 100 by
        // 100 bounds it is (100-8)/6, about 15.33, so the dots span 6r+8 = 100.
        float radius = (Math.min(getBoundsWidth(), getBoundsHeight()) - 8.0f) / 6.0f;
        float boundsWidth = getBoundsWidth() / 2;
        // Half-width uses integer division, so a width of 101 gives 50. startX is the centre of
        // the left dot, one diameter plus one gap left of the middle: with width 100 it is
        // 50-(30.67+4), about 15.33, equal to the radius.
        float startX = boundsWidth - ((2.0f * radius) + 4.0f);
        float boundsHeight = getBoundsHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            // The centre of dot i is startX + i*(2r+4), so neighbouring centres are one diameter
            // plus a 4-pixel gap apart.
            canvas.translate((i * 2 * radius) + startX + (i * 4), boundsHeight);
            canvas.scale(this.scales[i], this.scales[i]);
            canvas.drawCircle(0.0f, 0.0f, radius, paint);
            canvas.restore();
        }
    }



    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animatorList = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            // Each cycle goes from full size down to 30% and back over 750 ms, repeating without
            // end; the delays only offset the first cycle of each dot.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]);
            final int index = i;
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    BouncingDotsDrawable.this.scales[index] = (Float) valueAnimator.getAnimatedValue();
                    BouncingDotsDrawable.this.invalidateSelf();
                }
            };
            updateListeners.put(animator, animatorUpdateListener);
            animatorList.add(animator);
        }
        return animatorList;
    }



}
