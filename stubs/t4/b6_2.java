// Stand-in for Play services' copy of Guava's Supplier.
package t4;

public interface b6_2 {}
