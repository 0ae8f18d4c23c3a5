// Stand-in for the Facebook Audience Network SDK's AdOptionsView (the "ad choices" mark): a plain
// empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, Ad ad, NativeAdLayout adLayout) {
        super(context);
    }
}
