// Stand-in for zxing's qrcode.decoder.Version: ISO/IEC 18004's 40 versions, EC blocks (levels L M Q H) and alignment centres.
package com.google.zxing.qrcode.decoder;

/**
 * zxing's Version reads its codeword and alignment figures from fixed tables. This stub instead
 * derives total codewords and alignment centres from the symbol size, and splits each level's
 * blocks itself. Its ECB keeps only a count, without zxing's per-block data codeword figure.
 */
public final class Version {
    // Per level L, M, Q, H and version 1..40: EC codewords per block, then the number of blocks.
    private static final String[] EC_PER_BLOCK = {
        "7 10 15 20 26 18 20 24 30 18 20 24 26 30 22 24 28 30 28 28 28 28 30 30 26 28 30 30 30 30 30 30 30 30 30 30 30 30 30 30",
        "10 16 26 18 24 16 18 22 22 26 30 22 22 24 24 28 28 26 26 26 26 28 28 28 28 28 28 28 28 28 28 28 28 28 28 28 28 28 28 28",
        "13 22 18 26 18 24 18 22 20 24 28 26 24 20 30 24 28 28 26 30 28 30 30 30 30 28 30 30 30 30 30 30 30 30 30 30 30 30 30 30",
        "17 28 22 16 22 28 26 26 24 28 24 28 22 24 24 30 28 28 26 28 30 24 30 30 30 30 30 30 30 30 30 30 30 30 30 30 30 30 30 30"};
    private static final String[] BLOCKS = {
        "1 1 1 1 1 2 2 2 2 4 4 4 4 4 6 6 6 6 7 8 8 9 9 10 12 12 12 13 14 15 16 17 18 19 19 20 21 22 24 25",
        "1 1 1 2 2 4 4 4 5 5 5 8 9 9 10 10 11 13 14 16 17 17 18 20 21 23 25 26 28 29 31 33 35 37 38 40 43 45 47 49",
        "1 1 2 2 4 4 6 6 8 8 8 10 12 16 12 17 16 18 21 20 23 23 25 27 29 34 34 35 38 40 43 45 48 51 53 56 59 62 65 68",
        "1 1 2 4 4 4 5 6 8 8 11 11 16 16 18 16 19 21 25 25 25 34 30 32 35 37 40 42 45 48 51 54 57 60 63 66 70 74 77 81"};
    private static final Version[] VERSIONS = new Version[40];

    static {
        for (int n = 1; n <= 40; n++) VERSIONS[n - 1] = new Version(n);
    }

    public final int versionNumber;
    public final int totalCodewords;
    public final int[] alignmentPatternCenters;
    public final ECBlocks[] ecBlocks = new ECBlocks[4];

    private Version(int v) {
        versionNumber = v;
        int size = 4 * v + 17, count = v == 1 ? 0 : v / 7 + 2;
        // data modules: all, less finders with separators (192), format information and dark module (31),
        // timing patterns, alignment patterns (25 each, 5 fewer where they cross timing), version information
        int modules = size * size - 223 - 2 * (size - 16) - (count == 0 ? 0 : 25 * (count * count - 3) - 10 * (count - 2))
                - (v >= 7 ? 36 : 0);
        totalCodewords = modules / 8;
        alignmentPatternCenters = new int[count];
        if (count > 0) {
            int step = v == 32 ? 26 : (v * 4 + count * 2 + 1) / (count * 2 - 2) * 2;
            alignmentPatternCenters[0] = 6;
            for (int i = count - 1, p = size - 7; i > 0; i--, p -= step) alignmentPatternCenters[i] = p;
        }
        for (int level = 0; level < 4; level++) {
            int ec = Integer.parseInt(EC_PER_BLOCK[level].split(" ")[v - 1]);
            int blocks = Integer.parseInt(BLOCKS[level].split(" ")[v - 1]);
            int longBlocks = (totalCodewords - ec * blocks) % blocks;
            ecBlocks[level] = new ECBlocks(ec, longBlocks == 0 ? new ECB[] {new ECB(blocks)}
                    : new ECB[] {new ECB(blocks - longBlocks), new ECB(longBlocks)});
        }
    }

    public static Version getVersionForNumber(int n) {
        if (n < 1 || n > 40) throw new IllegalArgumentException("Version " + n);
        return VERSIONS[n - 1];
    }

    public static final class ECBlocks {
        public final int ecCodewordsPerBlock;
        public final ECB[] ecBlocks;

        ECBlocks(int ecCodewordsPerBlock, ECB[] ecBlocks) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.ecBlocks = ecBlocks;
        }
    }

    public static final class ECB {
        public final int count;

        ECB(int count) { this.count = count; }
    }
}
