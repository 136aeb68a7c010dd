// Stand-in for Kotlin coroutines' CompletedExceptionally.
package app.init;

public final class j_2 {
    public final Throwable a;
    public j_2(Throwable a) { this.a = a; }
}
