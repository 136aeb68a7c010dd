// Stand-in for an R8-renamed Play services flag supplier.
package b5;

public final class q2_2 {}
