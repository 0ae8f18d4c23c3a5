/*
 * Performs one image request, described by a chain of calls. with creates a fresh loader, load and
 * apply set its fields, and into decodes the source and sets the ImageView. The source's runtime
 * type picks the branch in into. File and Uri sources decode on the calling thread, and http(s)
 * strings download on a new thread. Every decoded bitmap passes through resize, which reads the
 * current options.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request: with(context).load(source), optionally apply(options), then into(view). No caching.
 * A source is a file path or http(s) URL String, an Integer resource id, a Uri or a File.
 */
public final class ImageLoader2 {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Context context;
    /**
     * When no source has been loaded, or its type matches no branch, into leaves the view
     * unchanged.
     */
    private Object source;
    /**
     * The default options keep the image's own size on both sides.
     */
    private ImageOptions options = new ImageOptions();

    private ImageLoader2(Context context) {
        this.context = context;
    }

    public static ImageLoader2 with(Context context) {
        return new ImageLoader2(context);
    }

    public final ImageLoader2 load(Object source) {
        this.source = source;
        return this;
    }

    public final ImageLoader2 apply(ImageOptions imageOptions) {
        this.options = imageOptions;
        return this;
    }

    public final void into(final ImageView imageView) {
        if (source instanceof Integer) {
            // Resource ids go straight to the view, so the options never apply to them.
            imageView.setImageResource((Integer) source);
        } else if (source instanceof File) {
            // decodeFile gives null for an unreadable file; resize passes null on, and the view is
            // set with a null bitmap.
            imageView.setImageBitmap(resize(BitmapFactory.decodeFile(((File) source).getPath())));
        } else if (source instanceof Uri) {
            imageView.setImageBitmap(resize(decodeUri((Uri) source)));
        } else if (source instanceof String) {
            final String path = (String) source;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                // Downloaded off the main thread; the view is set back on it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = resize(download(path));
                        // Posting to the main looper makes the view update happen on the UI
                        // thread, because views must not be touched from the worker thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            } else {
                imageView.setImageBitmap(resize(BitmapFactory.decodeFile(path)));
            }
        }
    }

    private Bitmap decodeUri(Uri uri) {
        String address = uri.toString();
        try {
            InputStream in = address.startsWith(ASSET_PREFIX)
                    ? this.context.getAssets().open(address.substring(ASSET_PREFIX.length()))
                    : this.context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // On failure the stack trace is printed and null is returned, so the view gets a null
            // bitmap.
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                // disconnect runs only after the stream's finally has closed the stream.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap resize(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Each side is handled on its own. With overrideSize(100, Integer.MIN_VALUE), a 400x300
        // bitmap becomes 100x300, so the aspect ratio is not kept.
        int width = this.options.width == Integer.MIN_VALUE ? bitmap.getWidth() : this.options.width;
        int height = this.options.height == Integer.MIN_VALUE ? bitmap.getHeight() : this.options.height;
        // When the sizes already match, the original bitmap is returned and no scaled copy is
        // made.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
