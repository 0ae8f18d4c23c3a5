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
    private ArrayList<Counter> items;
    /**
     * Row backgrounds are chosen by adapter position; there are 25 entries.
     */
    public final int[] drawableIds = {2131165285, 2131165296, 2131165307, 2131165311, 2131165312, 2131165313, 2131165314,
            2131165315, 2131165316, 2131165286, 2131165287, 2131165288, 2131165289, 2131165290, 2131165291, 2131165292,
            2131165293, 2131165294, 2131165295, 2131165297, 2131165298, 2131165299, 2131165300, 2131165301, 2131165302};

    final class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout layout;

        public ImageHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every bind.
            this.image = (ImageView) view.findViewById(2131231025);
            this.layout = (LinearLayout) view.findViewById(2131230817);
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
    public final RecyclerView.ViewHolder a(ViewGroup viewGroup) {
        return new ImageHolder(this.inflater.inflate(2131427395, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // A position past drawableIds or items throws, and the exception is swallowed. The
        // recycled view then keeps whatever it showed before.
        try {
            imageHolder.layout.setBackgroundResource(this.drawableIds[i]);
            // The item's count field is used as an image resource ID.
            imageHolder.image.setImageResource(this.items.get(i).count);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }
}
