// Stand-in for androidx LinearLayoutManager: tells the stand-in RecyclerView to lay its items in
// one row (HORIZONTAL) or one column (VERTICAL).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Ignores reverseLayout, which in the library reverses the item order.
        super(orientation, 1);
    }

    LinearLayoutManager(int spanCount) {
        super(VERTICAL, spanCount);
    }
}
