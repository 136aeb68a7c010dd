// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class l2_2 { public static final l2_2 a = new l2_2(); }
