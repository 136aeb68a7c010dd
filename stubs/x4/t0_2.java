// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class t0_2 { public static final t0_2 a = new t0_2(); }
