// Stand-in for androidx GridLayoutManager: tells the stand-in RecyclerView to lay its items in
// rows of spanCount, top to bottom.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // No check that spanCount is at least 1, which the library enforces by throwing.
        super(spanCount);
    }
}
