// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class o0_2 { public static final o0_2 a = new o0_2(); }
