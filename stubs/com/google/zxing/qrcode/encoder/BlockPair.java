// Stand-in for zxing's qrcode.encoder.BlockPair: one Reed-Solomon block's data and error correction bytes.
package com.google.zxing.qrcode.encoder;

public final class BlockPair {
    public final byte[] dataBytes;
    public final byte[] errorCorrectionBytes;

    public BlockPair(byte[] dataBytes, byte[] errorCorrectionBytes) {
        this.dataBytes = dataBytes;
        this.errorCorrectionBytes = errorCorrectionBytes;
    }
}
