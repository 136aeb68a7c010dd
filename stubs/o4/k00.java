// Stand-in for the ads SDK's mediation adapter creator.
package o4;

public final class k00 {}
