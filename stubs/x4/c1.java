// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class c1 { public static final c1 a = new c1(); }
