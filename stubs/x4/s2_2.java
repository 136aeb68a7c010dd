// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class s2_2 { public static final s2_2 a = new s2_2(); }
