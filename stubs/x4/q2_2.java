// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class q2_2 { public static final q2_2 a = new q2_2(); }
