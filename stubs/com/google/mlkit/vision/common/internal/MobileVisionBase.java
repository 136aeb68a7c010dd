// Stand-in for ML Kit's MobileVisionBase: only its logger.
package com.google.mlkit.vision.common.internal;

public class MobileVisionBase { public static final g4.h_2 w = new g4.h_2(); }
