// Stand-in for an R8-renamed Play services supplier interface.
package b5;

public interface o2_2 { Object zza_2(); }
