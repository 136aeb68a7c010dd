// Stand-in for Firebase's ComponentFactory.
package p6;

public interface f_2 { Object e(c_2 container); }
