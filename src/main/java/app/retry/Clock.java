package app.retry;

/**
 * Immutable value holding a tag, a count and a timestamp in milliseconds.
 */
public abstract class Clock {

    /**
     * Builders start with millis set to 0, so a Clock built without calling setMillis carries a
     * zero timestamp.
     */
    public static Clock.Builder builder() {
        ClockImpl.Builder builder = new ClockImpl.Builder();
        builder.setMillis(0);
        return builder;
    }

    public abstract String getTag();
    public abstract int getRetryCount();
    public abstract long getMillis();

    public static abstract class Builder {

        public abstract Builder setMillis(long millis);
        public abstract Clock build();
    }

}
