// Stand-in for an R8-renamed ads SDK class (imported, unused).
package o4;

public final class nq {}
