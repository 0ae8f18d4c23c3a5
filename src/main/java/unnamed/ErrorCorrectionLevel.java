package unnamed;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    // Levels indexed by their two-bit encoding
    private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};
    /**
     * Two-bit encoding of the level. It differs from declaration order; FOR_BITS maps bits back to
     * levels.
     */
    public final int bits;

    private ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }
}
