// Stand-in for Play services' OnFailureListener.
package e5;

public interface e { void f(Exception e); }
