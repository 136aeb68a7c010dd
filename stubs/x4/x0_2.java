// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class x0_2 { public static final x0_2 a = new x0_2(); }
