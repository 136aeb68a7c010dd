// Stand-in for Play services' task Continuation.
package e5;

public interface a_2 { Object h(i_2 task); }
