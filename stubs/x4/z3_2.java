// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class z3_2 { public static final z3_2 a = new z3_2(); }
