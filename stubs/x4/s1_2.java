// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class s1_2 { public static final s1_2 a = new s1_2(); }
