// Stand-in for the ads SDK's client singleton that holds the flag store.
package o3;

public final class m_2 {
    public static final m_2 d = new m_2();
    public final o4.yq c = new o4.yq();
}
