// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class p1_2 { public static final p1_2 a = new p1_2(); }
