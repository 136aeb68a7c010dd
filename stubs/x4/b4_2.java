// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class b4_2 { public static final b4_2 a = new b4_2(); }
