package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Encodes only QR_CODE content into a BitMatrix; any other format or empty content is rejected.
 */
public final class QrCodeWriter implements Writer2 {
    @Override
    public final BitMatrix encode(String content, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        if (content.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (barcodeFormat != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(barcodeFormat)));
        } else if (i < 0 || i2 < 0) {
            // Zero is accepted because the rendered size is never smaller than the code plus its
            // margins.
            throw new IllegalArgumentException("Requested dimensions are too small: " + i + "x" + i2);
        } else {
            // Defaults are error correction L and a margin of 4 modules. Hints are read through
            // toString(), so an enum constant or a string like "H" both work.
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int i3 = 4;
            if (map != null) {
                if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(map.get(EncodeHintType.ERROR_CORRECTION).toString());
                }
                if (map.containsKey(EncodeHintType.MARGIN)) {
                    i3 = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
                }
            }
            // The hints are passed on to the encoder as well.
            return renderResult(Encoder.encode(content, errorCorrectionLevel, map), i, i2, i3);
        }
    }

    private static BitMatrix renderResult(QrCode qrCode, int i, int i2, int i3) {
        ByteMatrix byteMatrix = qrCode.matrix;
        if (byteMatrix != null) {
            int i4 = byteMatrix.width;
            int i5 = byteMatrix.height;
            // The margin is added on both sides, so it is doubled.
            int i6 = i3 << 1;
            int i7 = i6 + i4;
            int i8 = i6 + i5;
            int max = Math.max(i, i7);
            int max2 = Math.max(i2, i8);
            // The scale is truncated and the leftover is split as padding. For example, a
            // 21-module code with margin 4 gives 29; a 100x100 request gives scale 3 and an offset
            // of (100 - 63) / 2 = 18.
            int min = Math.min(max / i7, max2 / i8);
            int i9 = (max - (i4 * min)) / 2;
            int i10 = (max2 - (i5 * min)) / 2;
            BitMatrix bitMatrix = new BitMatrix(max, max2);
            int i11 = 0;
            while (i11 < i5) {
                int i12 = i9;
                for (int i13 = 0; i13 < i4; i13++) {
                    // Only cells equal to 1 are drawn; every other value stays blank.
                    if (byteMatrix.get(i13, i11) == 1) {
                        bitMatrix.setRegion(i12, i10, min, min);
                    }
                    i12 += min;
                }
                i11++;
                i10 += min;
            }
            return bitMatrix;
        }
        // Thrown when the encoder produced no matrix.
        throw new IllegalStateException();
    }
}
