// Stand-in for Kotlin's Result: an instance is a failure holding its exception.
package a9;

public final class c_2 {
    public final Throwable b;
    public c_2(Throwable b) { this.b = b; }
    public static Throwable a(Object result) { return result instanceof c_2 ? ((c_2) result).b : null; }
}
