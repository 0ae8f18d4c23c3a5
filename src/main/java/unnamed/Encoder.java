/*
 * Passes the content to ZXing's QR encoder, then copies ZXing's mode, version, mask pattern and
 * module matrix into the project's own QrCode type.
 */
package unnamed;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

/**
 * Hands the content on to ZXing's QR encoder and copies its result into the project's QrCode.
 */
final class Encoder {
    private Encoder() {
    }

    static QrCode encode(String content, ErrorCorrectionLevel ecLevel, Map<EncodeHintType, ?> hints) throws WriterException {
        // Maps the project level to ZXing's by constant name. A name ZXing's enum lacks makes
        // valueOf throw IllegalArgumentException.
        QRCode code = com.google.zxing.qrcode.encoder.Encoder.encode(content,
                com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(ecLevel.name()), hints);
        QrCode qrCode = new QrCode();
        qrCode.mode = code.getMode();
        qrCode.ecLevel = ecLevel;
        qrCode.version = code.getVersion();
        qrCode.maskPattern = code.getMaskPattern();
        com.google.zxing.qrcode.encoder.ByteMatrix source = code.getMatrix();
        // The matrix is copied cell by cell with the same width, height and (x, y) coordinates, so
        // the result holds no ZXing matrix.
        ByteMatrix matrix = new ByteMatrix(source.getWidth(), source.getHeight());
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                matrix.set(x, y, source.get(x, y));
            }
        }
        qrCode.matrix = matrix;
        return qrCode;
    }
}
