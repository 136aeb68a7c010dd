// Stand-in for an R8-renamed ML Kit logging event value.
package x4;

public final class t_2 {}
