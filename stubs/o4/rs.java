// Stand-in for the ads SDK's verbose-logging flag; reads false.
package o4;

public final class rs {
    public static final rs a = new rs();
    public Object e() { return false; }
}
