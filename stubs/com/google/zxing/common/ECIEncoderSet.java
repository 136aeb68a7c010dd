// Stand-in for zxing's common.ECIEncoderSet: here a single encoder, the priority charset or else ISO-8859-1 or UTF-8.
package com.google.zxing.common;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public final class ECIEncoderSet {
    public final CharsetEncoder[] encoders;

    public ECIEncoderSet(String text, Charset priority) {
        Charset c = priority != null && CharacterSetECI.NAME_TO_ECI.containsKey(priority.name())
                && priority.newEncoder().canEncode(text) ? priority
                : StandardCharsets.ISO_8859_1.newEncoder().canEncode(text) ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8;
        encoders = new CharsetEncoder[] {c.newEncoder()};
    }
}
