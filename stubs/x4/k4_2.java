// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class k4_2 { public static final k4_2 a = new k4_2(); }
