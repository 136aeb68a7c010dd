// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class h0_2 { public static final h0_2 a = new h0_2(); }
