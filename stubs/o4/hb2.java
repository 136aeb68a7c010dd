// Stand-in for an R8-renamed ads SDK marker interface.
package o4;

public interface hb2 {}
