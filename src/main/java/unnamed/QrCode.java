/*
 * Holds the result of one QR encoding: mode, error-correction level, version, mask pattern and
 * module matrix. A multi-line toString prints all of them for debugging.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

public final class QrCode {
    Mode mode;
    ErrorCorrectionLevel ecLevel;
    Version version;
    public ByteMatrix matrix;
    /**
     * Stays -1 until a mask pattern is set, and toString prints it as is.
     */
    int maskPattern = -1;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(200);
        sb.append("<<\n");
        sb.append(" mode: ");
        sb.append(this.mode);
        sb.append("\n ecLevel: ");
        sb.append(this.ecLevel);
        sb.append("\n version: ");
        sb.append(this.version);
        sb.append("\n maskPattern: ");
        sb.append(this.maskPattern);
        // A missing matrix prints as null instead of failing.
        if (this.matrix == null) {
            sb.append("\n matrix: null\n");
        } else {
            sb.append("\n matrix:\n");
            sb.append(this.matrix);
        }
        sb.append(">>\n");
        return sb.toString();
    }
}
