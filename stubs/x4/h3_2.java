// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class h3_2 { public static final h3_2 a = new h3_2(); }
