// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class v0_2 { public static final v0_2 a = new v0_2(); }
