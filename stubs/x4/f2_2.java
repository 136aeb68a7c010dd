// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class f2_2 { public static final f2_2 a = new f2_2(); }
