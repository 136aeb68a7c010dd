// Stand-in for the ads SDK's remote request info; e is the shared result state.
package o4;

public final class hq1 { public static int e; }
