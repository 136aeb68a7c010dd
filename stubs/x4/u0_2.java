// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class u0_2 { public static final u0_2 a = new u0_2(); }
