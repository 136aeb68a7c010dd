// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class k3_2 { public static final k3_2 a = new k3_2(); }
