// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class c4_2 { public static final c4_2 a = new c4_2(); }
