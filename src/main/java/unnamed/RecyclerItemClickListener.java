/*
 * Turns single taps on RecyclerView children into adapter positions passed to an
 * OnItemClickListener. onInterceptTouchEvent finds the child under the touch and feeds the event
 * to a GestureDetector whose onSingleTapUp returns true. Only the event that completes a tap then
 * reports a click and is consumed; every other event passes through to the list.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    OnItemClickListener listener;
    GestureDetector gestureDetector;
    RecyclerView recyclerView;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {

                {
                    try {
                        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                        if (childView != null && RecyclerItemClickListener.this.listener != null) {
                            recyclerView.getChildAdapterPosition(childView);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuit order, the detector sees events only while a child is under the
        // pointer and a listener is set.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // Can be RecyclerView.NO_POSITION (-1) for a child that is being removed; the value is
            // passed to the listener unchanged.
            int i = rv.getChildAdapterPosition(childView);
            listener.onItemClick(i);
            return true;
        } else
            return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

}
