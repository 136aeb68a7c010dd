// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class g2_2 { public static final g2_2 a = new g2_2(); }
