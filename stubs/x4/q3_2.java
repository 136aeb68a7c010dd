// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class q3_2 { public static final q3_2 a = new q3_2(); }
