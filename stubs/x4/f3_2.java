// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class f3_2 { public static final f3_2 a = new f3_2(); }
