package unnamed;

/**
 * Integer.MIN_VALUE for a side keeps the image's own size on that side.
 */
public final class ImageOptions {
    int width = Integer.MIN_VALUE;
    int height = Integer.MIN_VALUE;

    public final ImageOptions overrideSize(int i, int i2) {
        this.width = i;
        this.height = i2;
        return this;
    }
}
