// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class d4_2 { public static final d4_2 a = new d4_2(); }
