// Stand-in for Kotlin coroutines' ThreadContextKt; a_5 is NO_THREAD_ELEMENTS, which b always returns.
package w9;

public final class r_2 {
    public static final Object a_5 = new Object();
    /**
     * kotlinx returns NO_THREAD_ELEMENTS only when countOrElement is 0; here it always does.
     */
    public static Object b(c9.f_2 context, Object countOrElement) { return a_5; }
    public static void a(c9.f_2 context, Object oldValue) {}
}
