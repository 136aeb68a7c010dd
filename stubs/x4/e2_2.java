// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class e2_2 { public static final e2_2 a = new e2_2(); }
