// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class p3_2 { public static final p3_2 a = new p3_2(); }
