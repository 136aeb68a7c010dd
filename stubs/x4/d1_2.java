// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class d1_2 { public static final d1_2 a = new d1_2(); }
