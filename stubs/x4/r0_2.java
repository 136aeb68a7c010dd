// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class r0_2 { public static final r0_2 a = new r0_2(); }
