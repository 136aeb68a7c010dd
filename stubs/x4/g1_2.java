// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class g1_2 { public static final g1_2 a = new g1_2(); }
