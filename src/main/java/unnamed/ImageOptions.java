/*
 * Holds the target size that ImageLoader2's resize scales decoded bitmaps to. overrideSize sets
 * both sides and returns this for chaining.
 */
package unnamed;

/**
 * Integer.MIN_VALUE for a side keeps the image's own size on that side.
 */
public final class ImageOptions {
    int width = Integer.MIN_VALUE;
    int height = Integer.MIN_VALUE;

    public final ImageOptions overrideSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
