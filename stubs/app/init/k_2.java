// Stand-in for Kotlin coroutines' CompletedWithCancellation.
package app.init;

public final class k_2 {
    public final Object a;
    public final i9.l_2 b;
    public k_2(Object a, i9.l_2 b) { this.a = a; this.b = b; }
}
