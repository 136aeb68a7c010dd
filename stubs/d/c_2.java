// Stand-in for androidx's StartActivityForResult contract.
package d;

public final class c_2 {
}
