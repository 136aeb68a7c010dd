// Stand-in for the ads SDK's copy of Guava's Predicate.
package o4;

public interface cu1 { boolean d(Object o); }
