// Stand-in for the ads SDK's copy of Guava's Predicates.and.
package o4;

import java.util.List;

public final class du1 implements cu1 {
    private final List<cu1> a;
    public du1(List<cu1> a) { this.a = a; }
    public boolean d(Object o) { for (cu1 p : a) if (!p.d(o)) return false; return true; }
}
