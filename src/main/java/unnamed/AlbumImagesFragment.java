/*
 * Shows one album's images in a grid and handles a tap on an image. The tapped path is stored in
 * AppState, MainActivity is started, the host activity finishes, and the shared interstitial is
 * either shown or reloaded. The file is then handed to the media scanner. The scanner's callback
 * stores the content Uri in AdsHelper, decodes the bitmap into AppState and, depending on
 * AppState.zoomLevel, sets an ad index or finishes GalleryActivity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.calrobex.hdcamera.polaphoto.Custom_gallery.GalleryActivity;
import com.calrobex.hdcamera.polaphoto.MainActivity;
import com.calrobex.hdcamera.polaphoto.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class AlbumImagesFragment extends BaseFragment {
    private File selectedFile;
    private GridView grid;
    private ArrayList<String> images;
    private FragmentHost listener;

    /**
     * Called by the media scanner when the scan of the tapped file ends; the Uri it receives is
     * what lets MediaStore decode the image.
     */
    final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public final void onScanCompleted(String path, Uri uri) {
            try {
                AdsHelper.shareUri = uri;
                AppState.stickerBitmap = MediaStore.Images.Media.getBitmap(MyApplication.getAppContext().getContentResolver(), uri);
                Bitmap.createScaledBitmap(AppState.stickerBitmap, AppState.stickerBitmap.getWidth(), AppState.stickerBitmap.getHeight(), false);
                // A zoomLevel of 1 selects ad index 3, a level of 2 leaves things as they are, and
                // any other value finishes the GalleryActivity instance.
                if (AppState.zoomLevel == 1) {
                    AdsHelper.selectedAdIndex = 3;
                } else if (AppState.zoomLevel != 2) {
                    ((GalleryActivity) GalleryActivity.instance).finish();
                }
            } catch (IOException e) {
                // If decoding fails, shareUri has already been set, but stickerBitmap keeps its
                // previous value.
                e.printStackTrace();
            }
        }
    }

    /**
     * A marker with no methods; only a host activity that implements it makes grid taps act.
     */
    public interface FragmentHost {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Otherwise listener stays null, and the item click handler then does nothing.
        if (getActivity() instanceof FragmentHost) {
            this.listener = (FragmentHost) getActivity();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_album_images, viewGroup, false);
        this.grid = rootView.findViewById(R.id.album_grid);
        String title = getString(R.string.album_default_title);
        if (getArguments() != null) {
            // Expects the image paths under albumImage and the title under albumName; if the title
            // key is missing, getString returns null and that null replaces the default title.
            this.images = getArguments().getStringArrayList("albumImage");
            title = getArguments().getString("albumName");
            // Without a path list the grid stays empty and gets no click handler, but the title is
            // still set.
            if (this.images != null) {
                this.grid.setAdapter(new FolderImageAdapter(getActivity(), this.images));
                this.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (AlbumImagesFragment.this.listener != null) {
                            // position indexes the same list that was given to the adapter, so it
                            // maps directly to a path.
                            AppState.selectedImagePath = AlbumImagesFragment.this.images.get(position);
                            Log.e("utilll", "---" + AppState.selectedImagePath);
                            Intent intent = new Intent(AlbumImagesFragment.this.getActivity(), MainActivity.class);
                            AlbumImagesFragment.this.startActivity(intent);
                            // Calling finish does not stop this method, so the ad and scan steps
                            // below still run.
                            AlbumImagesFragment.this.getActivity().finish();
                            InterstitialAd interstitialAd = AdManager2.interstitialAd;
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                // When no ad is ready, a fresh load starts instead of waiting.
                                AdManager2.loadInterstitial(AlbumImagesFragment.this.getContext());
                            }
                            try {
                                AlbumImagesFragment.this.selectedFile = new File(AppState.selectedImagePath);
                                Log.e("filleee", "---" + AlbumImagesFragment.this.selectedFile);
                                // Passing null MIME types lets the scanner infer the type from the
                                // file extension; the result arrives in ScanCompletedListener.
                                MediaScannerConnection.scanFile(AlbumImagesFragment.this.getActivity(), new String[]{AlbumImagesFragment.this.selectedFile.toString()}, null, new ScanCompletedListener());
                            } catch (Exception ignored) {
                                Toast.makeText(AlbumImagesFragment.this.getActivity(), "please image select", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }
        // Runs even when there are no arguments, in which case the album_default_title string is
        // kept.
        setActionBarTitle(title);
        return rootView;
    }
}
