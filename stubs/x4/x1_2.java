// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class x1_2 { public static final x1_2 a = new x1_2(); }
