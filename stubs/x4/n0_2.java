// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class n0_2 { public static final n0_2 a = new n0_2(); }
