// Stand-in for Kotlin coroutines' updateUndispatchedCompletion (R8 moved it here); no undispatched completion.
package b5;

public final class e {
    public static app.init.y0_2 d(c9.d_2 delegate, c9.f_2 context) { return null; }
}
