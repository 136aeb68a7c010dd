// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class e3_2 { public static final e3_2 a = new e3_2(); }
