// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class u2_2 { public static final u2_2 a = new u2_2(); }
