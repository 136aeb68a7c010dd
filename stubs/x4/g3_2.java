// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class g3_2 { public static final g3_2 a = new g3_2(); }
