// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class m2_2 { public static final m2_2 a = new m2_2(); }
