// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class e4_2 { public static final e4_2 a = new e4_2(); }
