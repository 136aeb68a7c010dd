// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class f4_2 { public static final f4_2 a = new f4_2(); }
