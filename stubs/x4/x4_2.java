// Stand-in for ML Kit's copy of Guava's Strings.lenientFormat (%s placeholders).
package x4;

public final class x4_2 {
    /**
     * Unlike lenientFormat, String.format throws when arguments run short and silently drops extra
     * ones.
     */
    public static String a(String template, Object... args) { return String.format(template, args); }
}
