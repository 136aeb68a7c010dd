// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class w1_2 { public static final w1_2 a = new w1_2(); }
