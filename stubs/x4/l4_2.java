// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class l4_2 { public static final l4_2 a = new l4_2(); }
