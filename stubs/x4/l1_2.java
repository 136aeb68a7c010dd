// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class l1_2 { public static final l1_2 a = new l1_2(); }
