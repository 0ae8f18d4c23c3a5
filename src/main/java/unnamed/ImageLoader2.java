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
    private Object source;
    private ImageOptions options = new ImageOptions();

    private ImageLoader2(Context context) {
        this.context = context;
    }

    public static ImageLoader2 with(Context context) {
        return new ImageLoader2(context);
    }

    public final ImageLoader2 load(Object obj) {
        this.source = obj;
        return this;
    }

    public final ImageLoader2 apply(ImageOptions imageOptions) {
        this.options = imageOptions;
        return this;
    }

    public final void into(final ImageView imageView) {
        Object obj = this.source;
        if (obj instanceof Integer) {
            imageView.setImageResource((Integer) obj);
        } else if (obj instanceof File) {
            imageView.setImageBitmap(resize(BitmapFactory.decodeFile(((File) obj).getPath())));
        } else if (obj instanceof Uri) {
            imageView.setImageBitmap(resize(decodeUri((Uri) obj)));
        } else if (obj instanceof String) {
            final String str = (String) obj;
            if (str.startsWith("http://") || str.startsWith("https://")) {
                // Downloaded off the main thread; the view is set back on it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = resize(download(str));
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            } else {
                imageView.setImageBitmap(resize(BitmapFactory.decodeFile(str)));
            }
        }
    }

    private Bitmap decodeUri(Uri uri) {
        String str = uri.toString();
        try {
            InputStream in = str.startsWith(ASSET_PREFIX)
                    ? this.context.getAssets().open(str.substring(ASSET_PREFIX.length()))
                    : this.context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap download(String str) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
            try {
                InputStream in = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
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
        int width = this.options.width == Integer.MIN_VALUE ? bitmap.getWidth() : this.options.width;
        int height = this.options.height == Integer.MIN_VALUE ? bitmap.getHeight() : this.options.height;
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
