// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class t1_2 { public static final t1_2 a = new t1_2(); }
