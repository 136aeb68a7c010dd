// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class b2_2 { public static final b2_2 a = new b2_2(); }
