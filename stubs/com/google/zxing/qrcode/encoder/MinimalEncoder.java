// Stand-in for zxing's qrcode.encoder.MinimalEncoder: no segment optimisation, one byte-mode segment (after ECI and FNC1 if needed).
package com.google.zxing.qrcode.encoder;

import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * zxing's MinimalEncoder searches mode and charset segmentations for the fewest bits. This stub
 * always emits one byte segment in the charset of encoders[0], so its sizes, and the version it
 * picks, can be larger.
 */
public final class MinimalEncoder {
    public final String stringToEncode;
    public final ECIEncoderSet encoders;
    public final int ecLevel;
    private final boolean gs1;

    public MinimalEncoder(String stringToEncode, Charset priorityCharset, boolean gs1, int ecLevel) {
        this.stringToEncode = stringToEncode;
        this.gs1 = gs1;
        this.ecLevel = ecLevel;
        encoders = new ECIEncoderSet(stringToEncode, priorityCharset);
    }

    /** The largest version of range 1 (1-9), 2 (10-26) or 3 (27-40). */
    public static Version getVersion(int range) { return Version.getVersionForNumber(range == 1 ? 9 : range == 2 ? 26 : 40); }

    public ResultList encodeSpecificVersion(Version version) { return new ResultList(version); }

    public final class ResultList {
        public final List<ResultNode> list = new ArrayList<>();
        /** The smallest version of the range that holds the result, else the range's largest. */
        public final Version version;

        ResultList(Version largest) {
            if (gs1) list.add(new ResultNode(Mode.FNC1_FIRST_POSITION, 0));
            if (!encoders.encoders[0].charset().equals(StandardCharsets.ISO_8859_1)) list.add(new ResultNode(Mode.ECI, 0));
            list.add(new ResultNode(Mode.BYTE, stringToEncode.length()));
            int n = largest.versionNumber;
            Version v = largest;
            for (int i = n == 9 ? 1 : n == 26 ? 10 : 27; i < n && v == largest; i++) {
                Version candidate = Version.getVersionForNumber(i);
                if (Encoder.willFit(getSize(candidate), candidate, ecLevel)) v = candidate;
            }
            version = v;
        }

        public int getSize(Version version) {
            int bits = 0;
            for (ResultNode node : list) {
                bits += 4 + (node.mode == Mode.ECI ? 8 : 0);
                if (node.characterLength > 0) {
                    bits += node.mode.getCharacterCountBits(version) + 8 * node.getCharacterCountIndicator();
                }
            }
            return bits;
        }

        public final class ResultNode {
            public final Mode mode;
            public final int fromPosition = 0;
            public final int characterLength;
            public final int charsetEncoderIndex = 0;

            ResultNode(Mode mode, int characterLength) {
                this.mode = mode;
                this.characterLength = characterLength;
            }

            /** For the byte segment, its length in bytes. */
            public int getCharacterCountIndicator() {
                return stringToEncode.substring(fromPosition, fromPosition + characterLength)
                        .getBytes(encoders.encoders[charsetEncoderIndex].charset()).length;
            }
        }
    }
}
