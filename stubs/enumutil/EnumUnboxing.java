// Stand-in for R8's enum-unboxing helper: an unboxed enum value (ordinal + 1, 0 for null) back to its ordinal.
package enumutil;

public final class EnumUnboxing {
    public static int ordinal(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
