// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class w0_2 { public static final w0_2 a = new w0_2(); }
