// Stand-in for Guava's Suppliers.MemoizingSupplier (Serializable).
package t4;

import java.io.Serializable;

public final class c6_2 implements b6_2, Serializable {
    public final b6_2 a;
    public c6_2(b6_2 a) { this.a = a; }
}
