// Stand-in for an R8-renamed ads SDK handler keyed by an int.
package o4;

public final class xi0 { public xi0(int kind) {} }
