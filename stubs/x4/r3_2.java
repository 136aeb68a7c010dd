// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class r3_2 { public static final r3_2 a = new r3_2(); }
