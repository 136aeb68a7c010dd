/*
 * Holds a tag, a retry count and a time in milliseconds, all fixed at construction and read
 * through the Clock getters; because the constructor is private, instances come from the nested
 * Builder.
 */
package app.retry;

/**
 * Immutable {@link Clock}.
 */
final class ClockImpl extends Clock {

    private final String tag;
    private final int retryCount;
    private final long millis;

    private ClockImpl(String tag, int retryCount, long millis) {
        this.tag = tag;
        this.retryCount = retryCount;
        this.millis = millis;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public long getMillis() {
        return millis;
    }

    static final class Builder extends Clock.Builder {

        private String tag;
        private int retryCount;
        private long millis;

        @Override
        public Builder setMillis(long millis) {
            this.millis = millis;
            return this;
        }

        @Override
        public Clock build() {
            // Copies the builder's current values, so the builder can be changed and built again
            // without affecting clocks built earlier.
            return new ClockImpl(tag, retryCount, millis);
        }
    }

}
