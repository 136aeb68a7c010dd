// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class b1_2 { public static final b1_2 a = new b1_2(); }
