// Stand-in for zxing's qrcode.encoder.Encoder: version choice and the data encodings of ISO/IEC 18004 (ecLevel 1..4 = L M Q H).
package com.google.zxing.qrcode.encoder;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.StringUtils;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import enumutil.EnumUnboxing;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * zxing's Encoder has encode entry points that choose the mode. This stub has none of them and
 * keeps only public helpers, which take the level as an unboxed int.
 */
public final class Encoder {
    public static final Charset DEFAULT_BYTE_MODE_ENCODING = StandardCharsets.ISO_8859_1;
    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

    public static int getAlphanumericCode(int c) { return ALPHANUMERIC.indexOf(c); }

    public static boolean isOnlyDoubleByteKanji(String content) {
        byte[] b = content.getBytes(StringUtils.SHIFT_JIS_CHARSET);
        if (b.length % 2 != 0) return false;
        for (int i = 0; i < b.length; i += 2) {
            int c = b[i] & 0xff;
            if ((c < 0x81 || c > 0x9f) && (c < 0xe0 || c > 0xeb)) return false;
        }
        return true;
    }

    public static int calculateBitsNeeded(Mode mode, BitArray header, BitArray data, Version version) {
        return header.size + mode.getCharacterCountBits(version) + data.size;
    }

    public static boolean willFit(int numInputBits, Version version, int ecLevel) {
        Version.ECBlocks ec = version.ecBlocks[EnumUnboxing.ordinal(ecLevel)];
        int blocks = 0;
        for (Version.ECB b : ec.ecBlocks) blocks += b.count;
        return (numInputBits + 7) / 8 <= version.totalCodewords - ec.ecCodewordsPerBlock * blocks;
    }

    public static Version chooseVersion(int numInputBits, int ecLevel) throws WriterException {
        for (int n = 1; n <= 40; n++) {
            Version v = Version.getVersionForNumber(n);
            if (willFit(numInputBits, v, ecLevel)) return v;
        }
        throw new WriterException("Data too big");
    }

    public static void appendBytes(String content, Mode mode, BitArray bits, Charset encoding) throws WriterException {
        int n = content.length();
        switch (mode) {
            case NUMERIC: // 3 digits in 10 bits, a last 2 in 7, a last 1 in 4
                for (int i = 0; i < n; i += 3) {
                    String group = content.substring(i, Math.min(i + 3, n));
                    // Integer.parseInt throws NumberFormatException on a group that does not
                    // parse. zxing instead subtracts '0' from each character without a check.
                    bits.appendBits(Integer.parseInt(group), group.length() * 3 + 1);
                }
                break;
            case ALPHANUMERIC: // pairs as 45 * first + second in 11 bits, a last one in 6
                for (int i = 0; i < n; i += 2) {
                    int a = alphanumeric(content.charAt(i));
                    if (i + 1 < n) bits.appendBits(a * 45 + alphanumeric(content.charAt(i + 1)), 11);
                    else bits.appendBits(a, 6);
                }
                break;
            case BYTE:
                for (byte b : content.getBytes(encoding)) bits.appendBits(b & 0xff, 8);
                break;
            case KANJI: // Shift JIS 8140-9FFC less 8140, E040-EBBF less C140, as high * C0 + low in 13 bits
                byte[] b = content.getBytes(StringUtils.SHIFT_JIS_CHARSET);
                if (b.length % 2 != 0) throw new WriterException("Kanji byte size not even");
                for (int i = 0; i < b.length; i += 2) {
                    int c = (b[i] & 0xff) << 8 | b[i + 1] & 0xff;
                    if (c >= 0x8140 && c <= 0x9ffc) c -= 0x8140;
                    else if (c >= 0xe040 && c <= 0xebbf) c -= 0xc140;
                    else throw new WriterException("Invalid byte sequence");
                    bits.appendBits((c >> 8) * 0xc0 + (c & 0xff), 13);
                }
                break;
            default:
                throw new WriterException("Invalid mode: " + mode);
        }
    }

    private static int alphanumeric(char c) throws WriterException {
        int code = getAlphanumericCode(c);
        if (code < 0) throw new WriterException("Invalid alphanumeric character " + c);
        return code;
    }
}
