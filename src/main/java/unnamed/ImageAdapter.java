/*
 * Feeds a RecyclerView of frame rows. Each row's background comes from a fixed table of 25 frame
 * drawables chosen by position, and its image from the drawable id of the matching Counter item.
 * The item count is the size of the Counter list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, so changes to that list show up after a notify.
     */
    private ArrayList<Counter> items;
    /**
     * Indexed by adapter position: position 0 uses frame_01 and position 24 uses frame_25.
     */
    public final int[] drawableIds = {R.drawable.frame_01, R.drawable.frame_02, R.drawable.frame_03, R.drawable.frame_04,
            R.drawable.frame_05, R.drawable.frame_06, R.drawable.frame_07, R.drawable.frame_08, R.drawable.frame_09,
            R.drawable.frame_10, R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14,
            R.drawable.frame_15, R.drawable.frame_16, R.drawable.frame_17, R.drawable.frame_18, R.drawable.frame_19,
            R.drawable.frame_20, R.drawable.frame_21, R.drawable.frame_22, R.drawable.frame_23, R.drawable.frame_24,
            R.drawable.frame_25};

    final class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout layout;

        public ImageHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.frame_row_image);
            this.layout = view.findViewById(R.id.frame_row_layout);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public ImageAdapter(Context context, ArrayList<Counter> arrayList) {
        this.inflater = LayoutInflater.from(context);
        this.items = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHolder(this.inflater.inflate(R.layout.frame_row, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every holder comes from onCreateViewHolder, which only creates ImageHolder, so this cast
        // holds.
        ImageHolder imageHolder = (ImageHolder) holder;
        // A position above 24, or past the end of the list, throws an IndexOutOfBoundsException
        // that is swallowed. If the background lookup throws, the image isn't set either, so the
        // row keeps whatever its recycled holder showed.
        try {
            imageHolder.layout.setBackgroundResource(this.drawableIds[i]);
            imageHolder.image.setImageResource(this.items.get(i).drawableId);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }
}
