// Stand-in for an R8-renamed ads SDK handler keyed by an int.
package o4;

public final class ws0 { public ws0(int kind) {} }
