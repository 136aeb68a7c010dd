// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class n3_2 { public static final n3_2 a = new n3_2(); }
