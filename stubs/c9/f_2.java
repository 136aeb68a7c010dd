// Stand-in for Kotlin's CoroutineContext.
package c9;

public interface f_2 {}
