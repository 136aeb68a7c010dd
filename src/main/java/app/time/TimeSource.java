package app.time;

/**
 * Source of the current wall-clock time, shared by the whole app.
 */
public class TimeSource {

    private static final TimeSource INSTANCE = new TimeSource();

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    /**
     * Wall-clock time, which jumps when the system clock is changed.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
