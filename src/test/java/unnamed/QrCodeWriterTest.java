/*
 * Checks that the QrCodeWriter in this package produces the same BitMatrix as ZXing's QRCodeWriter
 * for the same contents, size and hints, including error-correction and margin hints. It also
 * checks the messages for empty contents, other formats and negative sizes, and what the QrCode
 * built by Encoder prints.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Map;
import org.junit.Test;

public class QrCodeWriterTest {

    // Our writer and ZXing's own QRCodeWriter agree module by module; returns our matrix.
    private static BitMatrix assertSameAsZxing(int size, Map<EncodeHintType, ?> hints) throws Exception {
        // Both writers get identical arguments, so any difference in size or in a single module
        // fails here.
        BitMatrix ours = new QrCodeWriter().encode("hello", BarcodeFormat.QR_CODE, size, size, hints);
        BitMatrix zxing = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, size, size, hints);
        assertEquals(zxing.getWidth(), ours.getWidth());
        assertEquals(zxing.getHeight(), ours.getHeight());
        for (int y = 0; y < zxing.getHeight(); y++) {
            for (int x = 0; x < zxing.getWidth(); x++) {
                // The message names the coordinates of the first module that differs.
                assertEquals("module " + x + "," + y, zxing.get(x, y), ours.get(x, y));
            }
        }
        return ours;
    }

    @Test
    public void encodesHelloAsZxingDoes() throws Exception {
        // Null hints leave error correction and margin at their defaults, and the code is scaled
        // to fill exactly 100 by 100.
        BitMatrix matrix = assertSameAsZxing(100, null);
        assertEquals(100, matrix.getWidth());
        assertEquals(100, matrix.getHeight());
    }

    @Test
    public void honoursErrorCorrectionAndMarginHints() throws Exception {
        assertSameAsZxing(100, Map.of(EncodeHintType.ERROR_CORRECTION,
                com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H));
        // Given as the string "Q", the level must still match ZXing's output for the same hint.
        assertSameAsZxing(100, Map.of(EncodeHintType.ERROR_CORRECTION, "Q"));
        // "hello" is a 21-module code: with no margin and no size asked for, nothing is added.
        BitMatrix bare = assertSameAsZxing(0, Map.of(EncodeHintType.MARGIN, 0));
        assertEquals(21, bare.getWidth());
        // With no margin the top-left module is the corner of a finder pattern, which is dark.
        assertTrue(bare.get(0, 0));
    }

    @Test
    public void rejectsBadInput() {
        QrCodeWriter writer = new QrCodeWriter();
        assertEquals("Found empty contents", assertThrows(IllegalArgumentException.class,
                () -> writer.encode("", BarcodeFormat.QR_CODE, 10, 10, null)).getMessage());
        assertEquals("Can only encode QR_CODE, but got EAN_13", assertThrows(IllegalArgumentException.class,
                () -> writer.encode("hello", BarcodeFormat.EAN_13, 10, 10, null)).getMessage());
        // Width is checked as well: -1 fails even though height 10 is fine.
        assertEquals("Requested dimensions are too small: -1x10", assertThrows(IllegalArgumentException.class,
                () -> writer.encode("hello", BarcodeFormat.QR_CODE, -1, 10, null)).getMessage());
    }

    @Test
    public void qrCodeToStringShowsTheMatrix() throws Exception {
        // ErrorCorrectionLevel here is this package's own type; ZXing's is only named in full on
        // the hint above.
        QrCode code = Encoder.encode("hello", ErrorCorrectionLevel.M, null);
        String text = code.toString();
        assertTrue(text, text.contains(" ecLevel: M\n"));
        assertTrue(text, text.contains("\n matrix:\n" + code.matrix + ">>\n"));
        // Row 0 starts with the seven dark modules of a finder pattern and then a light separator
        // module, printed as six 1s after the first and then a 0.
        assertTrue(text, code.matrix.toString().startsWith(" 1 1 1 1 1 1 1 0"));
    }
}
