// Stand-in for the app-side ads initialization listener (R8-renamed).
package o8;

public interface l_2 extends m3.b_2 {}
