// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class a1_2 { public static final a1_2 a = new a1_2(); }
