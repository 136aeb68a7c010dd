// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class l0_2 { public static final l0_2 a = new l0_2(); }
