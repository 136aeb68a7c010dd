// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class o3_2 { public static final o3_2 a = new o3_2(); }
