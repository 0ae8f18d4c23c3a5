/*
 * Checks AdView2's listener and ad-unit accessors and how it measures with no child view: a
 * SMART_BANNER size makes it as wide as the screen and 50 dp tall.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdView2Test {

    @Test
    public void withNoChildItTakesTheSizeOfItsAd() {
        AdView2 view = new AdView2();
        AdListener listener = new AdListener() { };
        view.setAdListener(listener);
        view.setAdUnitId("unit");
        view.setAdSize(AdSize.SMART_BANNER);
        assertSame(listener, view.getAdListener());
        assertEquals("unit", view.getAdUnitId());

        // UNSPECIFIED with size 0 sets no limit, so the measured size comes only from the ad size.
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(any, any);
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, view.getMeasuredWidth());
        // 50 dp converted to pixels and rounded: at density 2.0 this is 100, at 1.5 it is 75.
        assertEquals(Math.round(50 * metrics.density), view.getMeasuredHeight());
    }
}
