// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class i4_2 { public static final i4_2 a = new i4_2(); }
