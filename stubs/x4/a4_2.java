// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class a4_2 { public static final a4_2 a = new a4_2(); }
