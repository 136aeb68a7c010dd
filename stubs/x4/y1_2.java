// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class y1_2 { public static final y1_2 a = new y1_2(); }
