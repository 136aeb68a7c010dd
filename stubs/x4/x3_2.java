// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class x3_2 { public static final x3_2 a = new x3_2(); }
