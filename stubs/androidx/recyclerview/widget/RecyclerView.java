// Stand-in for androidx RecyclerView: a LinearLayout that creates, binds and shows one holder per
// adapter item, laid out by its layout manager, and passes touches to its item touch listeners.
// No recycling and no scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Extends LinearLayout, whereas the library's RecyclerView extends ViewGroup.
 */
public class RecyclerView extends LinearLayout {

    /**
     * Not generic, unlike the library's Adapter<VH>, so holders come back as the base ViewHolder.
     */
    public abstract static class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * Accepts a null itemView, which the library rejects with IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Has two of the library's three callbacks, without onRequestDisallowInterceptTouchEvent.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    /** The orientation (LinearLayout's HORIZONTAL/VERTICAL) and the number of items per row. */
    public abstract static class LayoutManager {
        final int orientation;
        final int spanCount;

        LayoutManager(int orientation, int spanCount) {
            this.orientation = orientation;
            this.spanCount = spanCount;
        }
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener interceptor;
    private MotionEvent offered;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Rebuilds every item view synchronously in this call, where the library waits for its
        // next layout pass.
        fill();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    private void fill() {
        removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null)
            return;
        setOrientation(layoutManager.orientation);
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            if (layoutManager.spanCount < 2) {
                addView(holder.itemView);
                continue;
            }
            if (i % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The item view whose bounds, in this view's coordinates, contain the point. */
    public View findChildViewUnder(float x, float y) {
        // Ignores view translation, which the library adds to each child's bounds.
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            float left = v.getLeft(), top = v.getTop();
            if (v.getParent() != this) {
                left += ((View) v.getParent()).getLeft();
                top += ((View) v.getParent()).getTop();
            }
            if (x >= left && x < left + v.getWidth() && y >= top && y < top + v.getHeight())
                return v;
        }
        return null;
    }

    /** The adapter position of an item view, or -1. */
    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++)
            if (holders.get(i).itemView == child)
                return i;
        return -1;
    }

    private boolean offer(MotionEvent e) {
        offered = e;
        for (OnItemTouchListener listener : touchListeners)
            if (listener.onInterceptTouchEvent(this, e)) {
                interceptor = listener;
                return true;
            }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
            interceptor = null;
        return offer(e);
    }

    // Events that no child takes come here without passing onInterceptTouchEvent, so the
    // listeners are offered them here (once), as long as none has intercepted.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (interceptor != null)
            interceptor.onTouchEvent(this, e);
        else if (e != offered)
            offer(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            interceptor = null;
        return true;
    }
}
