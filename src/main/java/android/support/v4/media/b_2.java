package android.support.v4.media;

/** Names a ClientRxThread mode for its log. */
public final class b_2 {
    public static String d(int mode) {
        switch (mode) {
            case 1: return "PROFILE";
            case 2: return "PASSWORD";
            case 3: return "DOWNLOAD_FINISHED";
            default: return "null";
        }
    }
}
