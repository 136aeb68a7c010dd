// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class k1_2 { public static final k1_2 a = new k1_2(); }
