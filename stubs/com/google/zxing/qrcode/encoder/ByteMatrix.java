// Stand-in for zxing's qrcode.encoder.ByteMatrix: QR modules as bytes[y][x], 1 dark, 0 light, -1 not yet set.
package com.google.zxing.qrcode.encoder;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) { return bytes[y][x]; }
}
