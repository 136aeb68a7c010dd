// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class h4_2 { public static final h4_2 a = new h4_2(); }
