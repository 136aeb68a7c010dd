// Stand-in for zxing's ErrorCorrectionLevel after R8's enum unboxing: valueOf gives L M Q H as 1..4.
package com.google.zxing.qrcode.decoder;

public final class ErrorCorrectionLevel {
    public static int valueOf(String name) {
        int i = "LMQH".indexOf(name);
        if (name.length() != 1 || i < 0) throw new IllegalArgumentException("No enum constant ErrorCorrectionLevel." + name);
        return i + 1;
    }
}
