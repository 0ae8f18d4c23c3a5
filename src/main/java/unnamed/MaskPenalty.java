package unnamed;

final class MaskPenalty {
    /**
     * Checks the half-open range [from, to), clamped to the array. An empty or fully out-of-range
     * span returns true.
     */
    static boolean isZeroRange(byte[] array, int from, int to) {
        int i = Math.max(from, 0);
        int end = Math.min(to, array.length);
        while (i < end) {
            if (array[i] == 1) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Same as isZeroRange, but down column col, over the rows [from, to).
     */
    static boolean isVerticalZeroRange(byte[][] array, int col, int from, int to) {
        int i = Math.max(from, 0);
        int end = Math.min(to, array.length);
        while (i < end) {
            if (array[i][col] == 1) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * With isHorizontal true, rows are scanned; with it false, columns. Each run of 5 or more equal
     * cells adds 3 plus the excess, so a run of 7 adds 5.
     */
    static int computeRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int iLimit = isHorizontal ? matrix.height : matrix.width;
        int jLimit = isHorizontal ? matrix.width : matrix.height;
        byte[][] array = matrix.cells;
        int penalty = 0;
        for (int i = 0; i < iLimit; i++) {
            int numSameBitCells = 0;
            // -1 never equals a 0 or 1 cell, so the first cell always starts a new run.
            byte prevBit = -1;
            for (int j = 0; j < jLimit; j++) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    numSameBitCells++;
                } else {
                    if (numSameBitCells >= 5) {
                        penalty += (numSameBitCells - 5) + 3;
                    }
                    numSameBitCells = 1;
                    prevBit = bit;
                }
            }
            // Counts the run that reaches the end of the line.
            if (numSameBitCells >= 5) {
                penalty += (numSameBitCells - 5) + 3;
            }
        }
        return penalty;
    }
}
