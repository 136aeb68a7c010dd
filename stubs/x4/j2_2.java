// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class j2_2 { public static final j2_2 a = new j2_2(); }
