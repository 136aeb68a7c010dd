// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class i2_2 { public static final i2_2 a = new i2_2(); }
