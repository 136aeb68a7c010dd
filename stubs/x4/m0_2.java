// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class m0_2 { public static final m0_2 a = new m0_2(); }
