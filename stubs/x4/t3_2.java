// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class t3_2 { public static final t3_2 a = new t3_2(); }
