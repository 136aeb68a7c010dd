// Stand-in for Kotlin coroutines' UndispatchedCoroutine.
package app.init;

public final class y0_2 {}
