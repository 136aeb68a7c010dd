// Stand-in for an R8-renamed ads SDK object with a release call Z1.
package p3;

public class p { public void Z1() {} }
