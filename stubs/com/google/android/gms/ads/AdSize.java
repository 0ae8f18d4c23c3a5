// Stand-in for the Google Mobile Ads SDK's AdSize: the smart banner spans the screen width and is
// 50dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /**
     * Always 50dp high; the library's smart banner is 32, 50 or 90dp depending on screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private final int widthDp;
    private final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public int getWidthInPixels(Context context) {
        if (widthDp < 0) return context.getResources().getDisplayMetrics().widthPixels;
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
