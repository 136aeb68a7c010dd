// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class i3_2 { public static final i3_2 a = new i3_2(); }
