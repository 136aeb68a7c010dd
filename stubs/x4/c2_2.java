// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class c2_2 { public static final c2_2 a = new c2_2(); }
