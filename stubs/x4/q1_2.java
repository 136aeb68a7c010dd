// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class q1_2 { public static final q1_2 a = new q1_2(); }
