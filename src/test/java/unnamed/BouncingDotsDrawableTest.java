/*
 * Checks BouncingDotsDrawable by drawing it on a recording canvas. At rest it draws three circles
 * at scale 1 and is not running. Once started and advanced frame by frame through the main looper
 * with the choreographer paused, it reports running and draws all three circles at scales away
 * from 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class BouncingDotsDrawableTest {

    // Draws the drawable on a bitmap and returns the scale each drawn circle was drawn at.
    private static List<Float> drawnScales(BouncingDotsDrawable drawable) {
        // scales logs every scale call in order; circles pairs each drawn circle with the most
        // recent x scale, without regard to any save or restore that may have undone it.
        List<Float> scales = new ArrayList<>();
        List<Float> circles = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void scale(float sx, float sy) {
                super.scale(sx, sy);
                scales.add(sx);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                super.drawCircle(cx, cy, radius, paint);
                // A circle drawn before any scale call would make this lookup throw, so the helper
                // assumes a scale call comes before the first circle.
                circles.add(scales.get(scales.size() - 1));
            }
        };
        drawable.draw(canvas);
        return circles;
    }

    @Test
    public void startAnimatesThreeDots() {
        BouncingDotsDrawable drawable = new BouncingDotsDrawable();
        drawable.setBounds(0, 0, 100, 100);
        assertEquals(List.of(1f, 1f, 1f), drawnScales(drawable));
        assertFalse(drawable.isRunning());

        // A paused choreographer runs a frame each time the clock moves: step it frame by frame
        // for 0.64 s, which leaves every dot partway through its bounce.
        ShadowChoreographer.setPaused(true);
        drawable.start();
        // 40 frames of 16 ms each give 640 ms.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }

        assertTrue(drawable.isRunning());
        List<Float> scales = drawnScales(drawable);
        assertEquals(3, scales.size());
        for (float scale : scales) {
            // With a 0.01 tolerance, a dot drawn at 0.995 counts as at rest and fails the test.
            assertNotEquals(1f, scale, 0.01f);
        }
        drawable.stop();
    }
}
