// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class w2_2 { public static final w2_2 a = new w2_2(); }
