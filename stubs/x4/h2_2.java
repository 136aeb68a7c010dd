// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class h2_2 { public static final h2_2 a = new h2_2(); }
