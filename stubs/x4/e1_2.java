// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class e1_2 { public static final e1_2 a = new e1_2(); }
