// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class n2_2 { public static final n2_2 a = new n2_2(); }
