// Stand-in for the ads SDK's remote result.
package o4;

public final class or1 { public int u; }
