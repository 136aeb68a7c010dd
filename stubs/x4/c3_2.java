// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class c3_2 { public static final c3_2 a = new c3_2(); }
