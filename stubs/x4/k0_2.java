// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class k0_2 { public static final k0_2 a = new k0_2(); }
