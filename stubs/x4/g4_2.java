// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class g4_2 { public static final g4_2 a = new g4_2(); }
