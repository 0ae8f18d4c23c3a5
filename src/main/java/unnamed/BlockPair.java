/*
 * Pairs one block's data bytes with its error-correction bytes.
 */
package unnamed;

final class BlockPair {
    final byte[] dataBytes;
    final byte[] errorCorrectionBytes;

    BlockPair(byte[] dataBytes, byte[] errorCorrectionBytes) {
        this.dataBytes = dataBytes;
        this.errorCorrectionBytes = errorCorrectionBytes;
    }
}
