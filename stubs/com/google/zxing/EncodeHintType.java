// Stand-in for zxing's EncodeHintType: the hint keys AppUtils.createQrBitmap looks up.
package com.google.zxing;

public enum EncodeHintType { CHARACTER_SET, ERROR_CORRECTION, MARGIN, GS1_FORMAT, QR_COMPACT, QR_VERSION, QR_MASK_PATTERN }
