// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class u1_2 { public static final u1_2 a = new u1_2(); }
