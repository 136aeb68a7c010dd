// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class a3_2 { public static final a3_2 a = new a3_2(); }
