// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class m1_2 { public static final m1_2 a = new m1_2(); }
