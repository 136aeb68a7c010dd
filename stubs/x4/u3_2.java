// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class u3_2 { public static final u3_2 a = new u3_2(); }
