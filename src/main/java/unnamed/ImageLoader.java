package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public final class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String source) {
        // A null or one-character source is ignored and leaves the view as it was.
        if (source != null && source.length() > 1) {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                ImageLoader2.with(context).load(source).into(imageView);
            } else if (source.startsWith("drawable://")) {
                try {
                    ImageLoader2.with(context).load(Integer.parseInt(source.substring(11))).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (source.startsWith("assets://")) {
                ImageLoader2.with(context).load(Uri.parse("file:///android_asset/" + source.substring(9))).into(imageView);
            } else {
                ImageLoader2.with(context).load(new File(source)).into(imageView);
            }
        }
    }
}
