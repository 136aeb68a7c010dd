// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class h1_2 { public static final h1_2 a = new h1_2(); }
