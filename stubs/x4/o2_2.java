// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class o2_2 { public static final o2_2 a = new o2_2(); }
