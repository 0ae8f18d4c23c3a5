package unnamed;

import java.lang.reflect.Array;

public final class ByteMatrix {
    final byte[][] cells;
    public final int height;
    public final int width;

    /**
     * Storage is row-major, cells[y][x], so width is the inner dimension.
     */
    public ByteMatrix(int i, int i2) {
        int[] iArr = new int[2];
        iArr[0] = i2;
        iArr[1] = i;
        this.cells = (byte[][]) Array.newInstance(byte.class, iArr);
        this.width = i;
        this.height = i2;
    }

    /**
     * Arguments are (x, y), which is the reverse of the array index order.
     */
    public final byte get(int i, int i2) {
        return this.cells[i2][i];
    }

    public final void set(int i, int i2, int i3) {
        this.cells[i2][i] = (byte) i3;
    }

    public final void setBoolean(int i, int i2, boolean z) {
        this.cells[i2][i] = (byte) (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Two characters per cell, plus a little slack for newlines.
        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int i = 0; i < this.height; i++) {
            for (int i2 = 0; i2 < this.width; i2++) {
                byte b = this.cells[i][i2];
                if (b == 0) {
                    sb.append(" 0");
                } else if (b != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
