// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class f1_2 { public static final f1_2 a = new f1_2(); }
