// Stand-in for zxing's qrcode.decoder.Mode: mode indicators and character count widths (versions 1-9, 10-26, 27-40).
package com.google.zxing.qrcode.decoder;

/**
 * Lacks zxing's TERMINATOR, STRUCTURED_APPEND, FNC1_SECOND_POSITION and HANZI, so ordinals differ.
 */
public enum Mode {
    NUMERIC(1, 10, 12, 14), ALPHANUMERIC(2, 9, 11, 13), BYTE(4, 8, 16, 16), ECI(7, 0, 0, 0), KANJI(8, 8, 10, 12),
    FNC1_FIRST_POSITION(5, 0, 0, 0);

    public final int bits;
    private final int[] countBits;

    Mode(int bits, int... countBits) {
        this.bits = bits;
        this.countBits = countBits;
    }

    public int getCharacterCountBits(Version version) {
        int n = version.versionNumber;
        return countBits[n <= 9 ? 0 : n <= 26 ? 1 : 2];
    }
}
