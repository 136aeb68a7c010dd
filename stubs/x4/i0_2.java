// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class i0_2 { public static final i0_2 a = new i0_2(); }
