// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class k2_2 { public static final k2_2 a = new k2_2(); }
