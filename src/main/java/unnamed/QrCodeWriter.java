/*
 * Implements the ZXing Writer interface for QR codes only. It checks the arguments and reads the
 * error-correction level and quiet-zone margin from the hints. Encoder then builds the QrCode, and
 * its module matrix is scaled into a BitMatrix at least as large as requested. The short encode
 * overload forwards with null hints.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public final class QrCodeWriter implements Writer {
    @Override
    public final BitMatrix encode(String content, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(content, format, width, height, null);
    }

    @Override
    public final BitMatrix encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Checks run in order: empty content, wrong format, then negative size. A size of zero
        // passes, and the output then takes the code's natural size.
        if (content.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
        } else {
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int quietZone = 4;
            if (hints != null) {
                if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // The hint's toString must match a constant name L, M, Q or H; any other value
                    // makes valueOf throw IllegalArgumentException.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                }
                if (hints.containsKey(EncodeHintType.MARGIN)) {
                    // A margin that isn't a number throws NumberFormatException.
                    quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                }
            }
            return renderResult(Encoder.encode(content, errorCorrectionLevel, hints), width, height, quietZone);
        }
    }

    private static BitMatrix renderResult(QrCode qrCode, int width, int height, int quietZone) {
        ByteMatrix input = qrCode.matrix;
        if (input != null) {
            int inputWidth = input.width;
            int inputHeight = input.height;
            int bothQuietZones = quietZone * 2;
            int qrWidth = bothQuietZones + inputWidth;
            int qrHeight = bothQuietZones + inputHeight;
            // The output is never smaller than the code plus its two quiet zones.
            int outputWidth = Math.max(width, qrWidth);
            int outputHeight = Math.max(height, qrHeight);
            // The largest whole scale that fits in both directions; for example, a 21-module code
            // with margin 4 is 29 wide, so a 200x200 request gives a multiple of 6.
            int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            // Centers the scaled modules; with 200 wide and 21*6=126, the padding is 37, so the
            // leftover space forms the quiet zone.
            int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
            int outputY = (outputHeight - (inputHeight * multiple)) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;
            while (inputY < inputHeight) {
                int outputX = leftPadding;
                for (int inputX = 0; inputX < inputWidth; inputX++) {
                    if (input.get(inputX, inputY) == 1) {
                        // Each dark module becomes a square of multiple by multiple bits; light
                        // modules leave the new BitMatrix's bits unset.
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }
                    outputX += multiple;
                }
                inputY++;
                outputY += multiple;
            }
            return output;
        }
        // Reached only when Encoder returns a QrCode without a matrix.
        throw new IllegalStateException();
    }
}
