// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class t2_2 { public static final t2_2 a = new t2_2(); }
