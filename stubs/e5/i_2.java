// Stand-in for Play services' Task.
package e5;

public abstract class i_2 {}
