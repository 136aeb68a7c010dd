// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class z0_2 { public static final z0_2 a = new z0_2(); }
