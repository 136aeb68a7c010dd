// Stand-in for zxing's MaskUtil (the real one is package-private): mask penalty rule 1 and rule 3's light-run check.
package com.google.zxing.qrcode.encoder;

public final class MaskUtil {
    /** Rule 1: each run of 5 or more same-coloured modules in a row (or column) scores 3 + (length - 5). */
    public static int applyMaskPenaltyRule1Internal(ByteMatrix matrix, boolean horizontal) {
        int penalty = 0, lines = horizontal ? matrix.height : matrix.width, length = horizontal ? matrix.width : matrix.height;
        for (int i = 0; i < lines; i++) {
            int run = 0, previous = -1;
            for (int j = 0; j < length; j++) {
                int c = horizontal ? matrix.bytes[i][j] : matrix.bytes[j][i];
                if (c == previous) {
                    run++;
                } else {
                    if (run >= 5) penalty += run - 2;
                    run = 1;
                    previous = c;
                }
            }
            if (run >= 5) penalty += run - 2;
        }
        return penalty;
    }

    /** Whether rows from..to-1 of the column are all light; false when the range leaves the matrix. */
    public static boolean isWhiteVertical(byte[][] array, int col, int from, int to) {
        // Unlike zxing, which clamps an out-of-range span to the matrix, this returns false.
        if (from < 0 || array.length < to) return false;
        for (int i = from; i < to; i++) if (array[i][col] == 1) return false;
        return true;
    }
}
