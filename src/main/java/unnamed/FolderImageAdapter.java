/*
 * Fills a grid with one image tile per path string. Row views are reused through a holder kept in
 * each view's tag, and each path is handed to ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

public final class FolderImageAdapter extends ArrayAdapter<String> {
    private boolean centerCrop = false;
    private FolderImageHolder holder;
    private LayoutInflater inflater;

    final class FolderImageHolder {
        ImageView image;
        ImageView overlay;

        private FolderImageHolder() {
        }
    }

    public FolderImageAdapter(Context context, List<String> list) {
        super(context, R.layout.folder_image_plain, list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // holder is an instance field that is reset on every call and only carries the current
        // row's holder during one getView.
        this.holder = null;
        if (view == null) {
            this.holder = new FolderImageHolder();
            view = this.inflater.inflate(R.layout.folder_image_row, parent, false);
            this.holder.image = view.findViewById(R.id.folder_image);
            this.holder.overlay = view.findViewById(R.id.folder_image_overlay);
            if (this.centerCrop) {
                this.holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            view.setTag(this.holder);
        } else {
            this.holder = (FolderImageHolder) view.getTag();
        }
        // Every bind reloads the image, so a recycled tile shows the new path's image; the overlay
        // view is looked up but not changed here.
        ImageLoader.loadImage(getContext(), this.holder.image, getItem(position));
        return view;
    }
}
