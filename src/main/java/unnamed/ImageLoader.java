package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public final class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String str) {
        if (str != null && str.length() > 1) {
            if (str.startsWith("http://") || str.startsWith("https://")) {
                ImageLoader2.with(context).load(str).into(imageView);
            } else if (str.startsWith("drawable://")) {
                try {
                    int parseInt = Integer.parseInt(str.substring(11));
                    ImageLoader2.with(context).load(Integer.valueOf(parseInt)).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (str.startsWith("assets://")) {
                String substring = str.substring(9);
                ImageLoader2.with(context).load(Uri.parse("file:///android_asset/".concat(substring))).into(imageView);
            } else {
                ImageLoader2.with(context).load(new File(str)).into(imageView);
            }
        }
    }
}
