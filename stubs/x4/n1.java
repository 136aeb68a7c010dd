// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class n1 { public static final n1 a = new n1(); }
