package app.retry;

import java.util.concurrent.TimeUnit;

import app.time.TimeSource;

/**
 * Simple class to implement an increasing retry process with jitter.
 *
 */
public final class RetryBackoff {

    public RetryBackoff() {
        clock = TimeSource.getInstance();
    }

    public final static long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    /**
     * Maximum number of milliseconds we back off after rate-limit and server errors.
     */
    public final static long MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public int                    failureCount;
    public long                   nextAttemptMillis;
    public final TimeSource clock;

    /**
     * Updates the failure count and the time of the next allowed attempt from a response code.
     */
    public final synchronized void onResponseCode(int code) {

        // Codes 401 and 404 count as success as well: they clear the failure count and never delay
        // the next attempt.
        final boolean success = (code >= 200 && code < 300) || code == 401 || code == 404;

        if (success) {
            synchronized (this) {
                failureCount = 0;
            }
            return;
        }

        failureCount += 1;

        long delay;
        synchronized (this) {
            final boolean shouldBackoff = (code == 429 || (code >= 500 && code < 600));
            if (!shouldBackoff) {
                // Any code that is neither 2xx, 401, 404, 429 nor 5xx, such as 400, waits a full
                // day.
                delay = DEFAULT_DELAY_MILLIS;
            } else {
                // Example: the third failure waits 8 s plus up to 1 s of jitter, 8000 to 8999 ms;
                // from the 11th failure 2048 s exceeds the 1,800,000 ms cap.
                final double delaySeconds = Math.pow(2, failureCount) + Math.random();
                delay = Math.min((long) (delaySeconds * 1000), MAX_DELAY_MILLIS);
            }
        }

        nextAttemptMillis = clock.currentTimeMillis() + delay;
    }

    public synchronized final boolean shouldAttempt() {
        // Success resets only failureCount, so a stale nextAttemptMillis is ignored once the count
        // is zero.
        return failureCount == 0 || clock.currentTimeMillis() > nextAttemptMillis;
    }

}
