// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class r1_2 { public static final r1_2 a = new r1_2(); }
