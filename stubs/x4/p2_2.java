// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class p2_2 { public static final p2_2 a = new p2_2(); }
