// Stand-in for Kotlin coroutines' DispatchedTask: h takes the state, e its exception, f its value.
package app.init;

public interface y_2 {
    Object h();
    Throwable e(Object state);
    Object f(Object state);
}
