/*
 * Binds a list of albums to list rows and recycles row views through a holder kept in each view's
 * tag. Each row shows the album's first image as an icon and its title with the image count. A
 * click on a row passes that album to the listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class AlbumAdapter extends ArrayAdapter<Album> {
    private LayoutInflater inflater;
    private OnAlbumSelectedListener listener;

    public interface OnAlbumSelectedListener {
        void onAlbumSelected(Album album);
    }

    /**
     * Caches a row's child views so that a recycled row skips findViewById.
     */
    final class AlbumViewHolder {
        ImageView icon;
        TextView title;

        private AlbumViewHolder() {
        }
    }

    public AlbumAdapter(Context context, List<Album> list, OnAlbumSelectedListener onAlbumSelectedListener) {
        super(context, R.layout.album_row, list);
        this.inflater = LayoutInflater.from(context);
        this.listener = onAlbumSelectedListener;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        AlbumViewHolder albumViewHolder;
        // Only a new row is inflated; a recycled row reuses the holder stored in its tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.album_row, parent, false);
            albumViewHolder = new AlbumViewHolder();
            albumViewHolder.icon = view.findViewById(R.id.album_icon);
            albumViewHolder.title = view.findViewById(R.id.album_title);
            view.setTag(albumViewHolder);
        } else {
            albumViewHolder = (AlbumViewHolder) view.getTag();
        }
        final Album album = getItem(position);
        if (!(album == null || albumViewHolder == null)) {
            // An empty image list clears the icon, so a recycled row doesn't keep the previous
            // album's picture.
            if (album.images.size() > 0) {
                ImageLoader.loadImage(getContext(), albumViewHolder.icon, album.images.get(0));
            } else {
                albumViewHolder.icon.setImageBitmap(null);
            }
            // For example, the title Camera with 12 images shows as Camera(12).
            albumViewHolder.title.setText(album.title + "(" + album.images.size() + ")");
            // A new click listener is set on every bind and captures this position's album, so a
            // recycled row reports the album it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (AlbumAdapter.this.listener != null) {
                        AlbumAdapter.this.listener.onAlbumSelected(album);
                    }
                }
            });
        }
        return view;
    }
}
