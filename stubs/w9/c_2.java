// Stand-in for Kotlin coroutines' DispatchedContinuation: w the delegate, y its countOrElement.
package w9;

public abstract class c_2 implements c9.d_2 {
    public c9.d_2 w;
    public Object y;
}
