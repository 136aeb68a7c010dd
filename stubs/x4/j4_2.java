// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class j4_2 { public static final j4_2 a = new j4_2(); }
