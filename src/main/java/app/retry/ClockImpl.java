package app.retry;

import java.util.Objects;

/**
 * Immutable {@link Clock}: two instances are equal when tag, retry count and millis are equal.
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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Clock)) {
            return false;
        }
        Clock that = (Clock) o;
        return Objects.equals(tag, that.getTag()) && retryCount == that.getRetryCount() && millis == that.getMillis();
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, retryCount, millis);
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
            return new ClockImpl(tag, retryCount, millis);
        }
    }

}
