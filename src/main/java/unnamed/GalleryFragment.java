/*
 * Queries the media store for every external image, groups the image paths by bucket into Album
 * objects and shows the albums in a ListView. Tapping an album replaces this fragment with
 * AlbumImagesFragment, passing the album's paths and title as arguments.
 */
package unnamed;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The gallery's root screen: one row per photo bucket on the device.
 */
public final class GalleryFragment extends BaseFragment implements AlbumAdapter.OnAlbumSelectedListener {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);
        ListView list = rootView.findViewById(R.id.album_list);
        // The values are copied into an ArrayList in the map's insertion order; this fragment is
        // passed as the selection listener.
        list.setAdapter(new AlbumAdapter(getActivity(), new ArrayList<>(loadAlbums().values()), this));
        setDefaultTitle();
        return rootView;
    }

    /**
     * Albums keyed by bucket id, in the order their first image comes from the media store.
     */
    private Map<Long, Album> loadAlbums() {
        Map<Long, Album> albums = new LinkedHashMap<>();
        // The column order fixes the cursor indices used below: 0 is the bucket id, 1 the bucket
        // name, 2 the file path.
        String[] columns = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        // The resolver gives null when no media provider answers.
        if (cursor == null) {
            return albums;
        }
        try {
            while (cursor.moveToNext()) {
                // Example: rows (7, "Camera", a.jpg), (9, "Screens", b.png), (7, "Camera", c.jpg)
                // give Camera [a.jpg, c.jpg] first and Screens [b.png] second.
                long bucketId = cursor.getLong(0);
                Album album = albums.get(bucketId);
                if (album == null) {
                    // The album's name is taken from the first row seen for that bucket.
                    album = new Album(bucketId, cursor.getString(1));
                    albums.put(bucketId, album);
                }
                // Paths are kept in the order the cursor returns them, with no sort order
                // requested.
                album.images.add(cursor.getString(2));
            }
        } finally {
            // In finally, so the cursor is closed even if reading a row throws.
            cursor.close();
        }
        return albums;
    }

    @Override
    public final void onAlbumSelected(Album album) {
        Bundle arguments = new Bundle();
        // Copied into an ArrayList, the type putStringArrayList takes. The keys "albumImage" and
        // "albumName" must match what AlbumImagesFragment reads.
        arguments.putStringArrayList("albumImage", new ArrayList<>(album.images));
        arguments.putString("albumName", album.title);
        Fragment fragment = new AlbumImagesFragment();
        // Arguments are set before the transaction commits, so the new fragment has them from its
        // first lifecycle call.
        fragment.setArguments(arguments);
        // Back pops this entry and returns to the album list.
        getFragmentManager().beginTransaction().replace(R.id.fragment_holder, fragment)
                .addToBackStack(null).commit();
    }
}
