// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class v3_2 { public static final v3_2 a = new v3_2(); }
