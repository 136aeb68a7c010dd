package app.sync;

/** Names a ClientRxThread mode for its log. */
public final class ClientRxMode {
    /**
     * Modes 1 to 3 are those ClientFragment starts ClientRxThread with. Any other mode is logged
     * as "null".
     */
    public static String name(int mode) {
        switch (mode) {
            case 1: return "PROFILE";
            case 2: return "PASSWORD";
            case 3: return "DOWNLOAD_FINISHED";
            default: return "null";
        }
    }
}
