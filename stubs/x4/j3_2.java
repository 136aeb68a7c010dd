// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class j3_2 { public static final j3_2 a = new j3_2(); }
