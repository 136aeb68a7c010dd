// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class z2_2 { public static final z2_2 a = new z2_2(); }
