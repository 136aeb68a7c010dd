// Stand-in for Guava's Suppliers.NonSerializableMemoizingSupplier.
package t4;

public final class d6_2 implements b6_2 {
    public final b6_2 a;
    public d6_2(b6_2 a) { this.a = a; }
}
