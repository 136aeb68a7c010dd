// Stand-in for Kotlin's ResultKt: c makes a failure result.
package a9;

public final class e { public static Object c(Throwable t) { return new c_2(t); } }
