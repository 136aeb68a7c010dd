// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class j0_2 { public static final j0_2 a = new j0_2(); }
