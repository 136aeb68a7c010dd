// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class p0_2 { public static final p0_2 a = new p0_2(); }
