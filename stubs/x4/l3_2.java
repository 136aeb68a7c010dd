// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class l3_2 { public static final l3_2 a = new l3_2(); }
