// Stand-in for zxing's MatrixUtil (the real one is package-private): lays out a QR symbol per ISO/IEC 18004 (ecLevel 1..4 = L M Q H).
package com.google.zxing.qrcode.encoder;

import com.google.zxing.common.BitArray;
import com.google.zxing.qrcode.decoder.Version;
import enumutil.EnumUnboxing;
import java.util.Arrays;

public final class MatrixUtil {
    public static void buildMatrix(BitArray data, int ecLevel, Version version, int mask, ByteMatrix matrix) {
        byte[][] a = matrix.bytes;
        int n = matrix.width;
        for (byte[] row : a) Arrays.fill(row, (byte) -1);
        // finder patterns with their light separators
        for (int[] c : new int[][] {{3, 3}, {n - 4, 3}, {3, n - 4}}) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx, y = c[1] + dy, d = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < n && y >= 0 && y < n) a[y][x] = (byte) (d != 2 && d != 4 ? 1 : 0);
                }
            }
        }
        // timing patterns
        for (int i = 8; i < n - 8; i++) a[6][i] = a[i][6] = (byte) (~i & 1);
        // alignment patterns, but none on a finder pattern
        int[] p = version.alignmentPatternCenters;
        int k = p.length;
        for (int i = 0; i < k; i++) {
            for (int j = 0; j < k; j++) {
                if (i == 0 && (j == 0 || j == k - 1) || i == k - 1 && j == 0) continue;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        a[p[j] + dy][p[i] + dx] = (byte) (Math.max(Math.abs(dx), Math.abs(dy)) != 1 ? 1 : 0);
                    }
                }
            }
        }
        // format information: level (L 01, M 00, Q 11, H 10) and mask, BCH(15,5), XOR 101010000010010
        int format = new int[] {1, 0, 3, 2}[EnumUnboxing.ordinal(ecLevel)] << 3 | mask;
        int bits = (format << 10 | bch(format, 0x537, 10)) ^ 0x5412;
        for (int i = 0; i < 15; i++) {
            byte b = (byte) (bits >> i & 1);
            if (i < 6) a[i][8] = b;
            else if (i < 8) a[i + 1][8] = b;
            else if (i == 8) a[8][7] = b;
            else a[8][14 - i] = b;
            if (i < 8) a[8][n - 1 - i] = b;
            else a[n - 15 + i][8] = b;
        }
        a[n - 8][8] = 1; // dark module
        // version information, BCH(18,6), from version 7
        int v = version.versionNumber;
        if (v >= 7) {
            int vbits = v << 12 | bch(v, 0x1f25, 12);
            for (int i = 0; i < 18; i++) a[i / 3][n - 11 + i % 3] = a[n - 11 + i % 3][i / 3] = (byte) (vbits >> i & 1);
        }
        // data in two-module columns from the right, alternately up and down, past the timing column;
        // remainder bits are light; the mask flips data modules only
        int bit = 0;
        for (int right = n - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            boolean up = (right + 1 & 2) == 0;
            for (int t = 0; t < n; t++) {
                int y = up ? n - 1 - t : t;
                for (int x = right; x > right - 2; x--) {
                    if (a[y][x] != -1) continue;
                    // Bits past the symbol's capacity are dropped here; zxing throws
                    // WriterException when not all data bits are consumed.
                    boolean dark = bit < data.size && data.get(bit);
                    bit++;
                    a[y][x] = (byte) (dark ^ masked(mask, x, y) ? 1 : 0);
                }
            }
        }
    }

    private static boolean masked(int mask, int x, int y) {
        switch (mask) {
            case 0: return (x + y) % 2 == 0;
            case 1: return y % 2 == 0;
            case 2: return x % 3 == 0;
            case 3: return (x + y) % 3 == 0;
            case 4: return (x / 3 + y / 2) % 2 == 0;
            case 5: return x * y % 2 + x * y % 3 == 0;
            case 6: return (x * y % 2 + x * y % 3) % 2 == 0;
            case 7: return ((x + y) % 2 + x * y % 3) % 2 == 0;
            default: throw new IllegalArgumentException("Invalid mask pattern: " + mask);
        }
    }

    /** The remainder of value * x^degree divided by the generator poly. */
    private static int bch(int value, int poly, int degree) {
        int r = value;
        for (int i = 0; i < degree; i++) r = r << 1 ^ (r >> degree - 1 & 1) * poly;
        return r;
    }
}
