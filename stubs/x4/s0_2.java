// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class s0_2 { public static final s0_2 a = new s0_2(); }
