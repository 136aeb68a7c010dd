// Stand-in for the R8-renamed ErrorCorrectionLevel.valueOf after enum unboxing: L M Q H give 1..4.
package android.support.v4.media;

public final class a_2 {
    public static int b(String name) {
        int i = "LMQH".indexOf(name);
        if (name.length() != 1 || i < 0) throw new IllegalArgumentException("No enum constant ErrorCorrectionLevel." + name);
        return i + 1;
    }
}
