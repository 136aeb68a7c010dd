// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class y3_2 { public static final y3_2 a = new y3_2(); }
