// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class q0_2 { public static final q0_2 a = new q0_2(); }
