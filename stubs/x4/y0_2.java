// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class y0_2 { public static final y0_2 a = new y0_2(); }
