// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class v2_2 { public static final v2_2 a = new v2_2(); }
