// Stand-in for the holder of an R8-renamed Play services flag supplier.
package b5;

public final class r2_2 { public static final q2_2 b = new q2_2(); }
