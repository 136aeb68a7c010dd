// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class v1_2 { public static final v1_2 a = new v1_2(); }
