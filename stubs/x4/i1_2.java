// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class i1_2 { public static final i1_2 a = new i1_2(); }
