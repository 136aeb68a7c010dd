// Stand-in for Firebase's ComponentContainer.
package p6;

public interface c_2 {}
