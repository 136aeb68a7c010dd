// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class b3_2 { public static final b3_2 a = new b3_2(); }
