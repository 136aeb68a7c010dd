// Stand-in for an R8-renamed ML Kit logging encoder.
package x4;

public final class d3_2 { public static final d3_2 a = new d3_2(); }
