// Stand-in for zxing's common.StringUtils: the Shift_JIS charset of QR kanji mode.
package com.google.zxing.common;

import java.nio.charset.Charset;

public final class StringUtils {
    public static final Charset SHIFT_JIS_CHARSET = Charset.forName("Shift_JIS");
}
