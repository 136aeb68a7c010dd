// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class m3_2 { public static final m3_2 a = new m3_2(); }
