/*
 * ViewGroup that hands ad listener, size and unit id to an AdManager delegate and lays out only
 * its first child, centred. When that child is visible, its own measured size is used. Otherwise
 * the view sizes itself from the ad size in pixels, or from zero when no size is set. Both results
 * then pass through the suggested minimums and the parent's measure specs. The view is built on
 * the application context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.calrobex.hdcamera.polaphoto.MyApplication;

public final class AdView2 extends ViewGroup {
    private AdManager delegate = new AdManager();


    public final AdListener getAdListener() {
        return delegate.adListener;
    }


    public final AdSize getAdSize() {
        return delegate.getAdSize();
    }


    public final String getAdUnitId() {
        return delegate.getAdUnitId();
    }


    public final void setAdListener(AdListener adListener) {
        delegate.setAdListener(adListener);
    }


    public final void setAdSize(AdSize adSize) {
        delegate.setAdSize(adSize);
    }


    public final void setAdUnitId(String adUnitId) {
        delegate.setAdUnitId(adUnitId);
    }


    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only child 0 is laid out; any further children are not positioned.
        View childAt = getChildAt(0);
        // A gone child is neither positioned nor measured.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Centres the child in this view's own bounds: a width of 400 and a child of 320 give
            // (400 - 320) / 2 = 40. Integer division rounds an odd gap down.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }


    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight;
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            maxWidth = childAt.getMeasuredWidth();
            maxHeight = childAt.getMeasuredHeight();
        } else {
            // With no visible child the ad size alone decides the size.
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                Logger.warn("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                maxWidth = adSize.getWidthInPixels(context);
                maxHeight = adSize.getHeightInPixels(context);
            } else {
                // maxWidth is still 0 from its declaration, so an unset size measures as 0 by 0
                // before the minimums apply.
                maxHeight = 0;
            }
        }
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        // resolveSize follows the spec: EXACTLY uses the spec size and AT_MOST caps it. A 640 px
        // ad width under AT_MOST 600 becomes 600, while UNSPECIFIED keeps 640.
        maxWidth = resolveSize(maxWidth, widthMeasureSpec);
        setMeasuredDimension(maxWidth, resolveSize(maxHeight, heightMeasureSpec));
    }


    protected AdView2() {
        // Views need a context; the application's is the one at hand.
        super(MyApplication.getAppContext());
    }
}
