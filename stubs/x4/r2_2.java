// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class r2_2 { public static final r2_2 a = new r2_2(); }
