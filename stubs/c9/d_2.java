// Stand-in for Kotlin's Continuation.
package c9;

public interface d_2 {
    void d(Object result);
    f_2 getContext();
}
