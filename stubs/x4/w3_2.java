// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class w3_2 { public static final w3_2 a = new w3_2(); }
