// Stand-in for an R8-renamed ads SDK listener taking one target.
package o4;

public interface bq0 { void d(Object target); }
