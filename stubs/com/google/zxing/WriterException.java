// Stand-in for zxing's WriterException: a QR code could not be encoded.
package com.google.zxing;

public final class WriterException extends Exception {
    public WriterException(String message) { super(message); }
}
