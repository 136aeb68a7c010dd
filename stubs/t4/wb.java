// Stand-in for an R8-renamed Play services flag supplier; reads false.
package t4;

public final class wb {
    public static final wb t = new wb();
    public wb zza_2() { return this; }
    public Object n() { return false; }
}
