// Stand-in for the ads SDK's initialization-thread flags; both read false.
package o4;

public final class is {
    public static final is a = new is(), b = a;
    public Object e() { return false; }
}
