// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class z1_2 { public static final z1_2 a = new z1_2(); }
