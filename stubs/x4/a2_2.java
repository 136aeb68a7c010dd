// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class a2_2 { public static final a2_2 a = new a2_2(); }
