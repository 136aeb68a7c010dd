// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class o1_2 { public static final o1_2 a = new o1_2(); }
