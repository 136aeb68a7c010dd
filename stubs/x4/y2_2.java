// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class y2_2 { public static final y2_2 a = new y2_2(); }
