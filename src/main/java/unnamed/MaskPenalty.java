package unnamed;

final class MaskPenalty {
    /**
     * Checks the half-open range [i, i2), clamped to the array. An empty or fully out-of-range
     * span returns true.
     */
    static boolean isZeroRange(byte[] bArr, int i, int i2) {
        int max = Math.max(i, 0);
        int min = Math.min(i2, bArr.length);
        while (max < min) {
            if (bArr[max] == 1) {
                return false;
            }
            max++;
        }
        return true;
    }

    /**
     * Same as isZeroRange, but down column i, from row i2 up to i3 exclusive.
     */
    static boolean isVerticalZeroRange(byte[][] bArr, int i, int i2, int i3) {
        int max = Math.max(i2, 0);
        int min = Math.min(i3, bArr.length);
        while (max < min) {
            if (bArr[max][i] == 1) {
                return false;
            }
            max++;
        }
        return true;
    }

    /**
     * With z true, rows are scanned; with z false, columns. Each run of 5 or more equal cells adds
     * 3 plus the excess, so a run of 7 adds 5.
     */
    static int computeRunPenalty(ByteMatrix byteMatrix, boolean z) {
        int i = z ? byteMatrix.height : byteMatrix.width;
        int i2 = z ? byteMatrix.width : byteMatrix.height;
        byte[][] bArr = byteMatrix.cells;
        int i3 = 0;
        for (int i4 = 0; i4 < i; i4++) {
            int i5 = 0;
            // -1 never equals a 0 or 1 cell, so the first cell always starts a new run.
            byte b = -1;
            for (int i6 = 0; i6 < i2; i6++) {
                byte b2 = z ? bArr[i4][i6] : bArr[i6][i4];
                if (b2 == b) {
                    i5++;
                } else {
                    if (i5 >= 5) {
                        i3 += (i5 - 5) + 3;
                    }
                    i5 = 1;
                    b = b2;
                }
            }
            // Counts the run that reaches the end of the line.
            if (i5 >= 5) {
                i3 += (i5 - 5) + 3;
            }
        }
        return i3;
    }
}
