/*
 * Grid of byte cells stored as cells[y][x] but read and written with x first. toString prints one
 * text line per row.
 */
package unnamed;

public final class ByteMatrix {
    final byte[][] cells;
    public final int height;
    public final int width;

    /**
     * Arguments come as width then height, while the array is allocated as height rows of width
     * cells.
     */
    public ByteMatrix(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return this.cells[y][x];
    }

    public final void set(int x, int y, int value) {
        this.cells[y][x] = (byte) value;
    }

    /**
     * Stores 1 for true and 0 for false, the two values that toString prints as digits.
     */
    public final void setBoolean(int x, int y, boolean value) {
        this.cells[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Reserves two characters per cell; the StringBuilder grows if the row newlines need more
        // than the 2 spare characters.
        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                byte b = this.cells[y][x];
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
