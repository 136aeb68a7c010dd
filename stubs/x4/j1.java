// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class j1 { public static final j1 a = new j1(); }
