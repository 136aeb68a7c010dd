// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class d2_2 { public static final d2_2 a = new d2_2(); }
