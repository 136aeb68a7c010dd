/*
 * Checks how RetryBackoff reacts to HTTP response codes. Some codes clear the failure count.
 * Rate-limit and server errors set a growing delay capped at MAX_DELAY_MILLIS, and other codes
 * wait DEFAULT_DELAY_MILLIS. shouldAttempt holds off until nextAttemptMillis has passed. Each test
 * gets a new instance through the field, so the count starts at zero.
 */
package app.retry;

import static org.junit.Assert.*;

import org.junit.Test;

public class RetryBackoffTest {

    private final RetryBackoff backoff = new RetryBackoff();

    /** Asserts that code sets the next attempt to now + a delay within [min, max]. */
    private void assertDelay(int code, long min, long max) {
        // Reading the clock on both sides of the call brackets the moment the delay was added, so
        // the check allows for the time the call itself takes.
        long before = System.currentTimeMillis();
        backoff.onResponseCode(code);
        long after = System.currentTimeMillis();
        assertTrue(backoff.nextAttemptMillis >= before + min && backoff.nextAttemptMillis <= after + max);
    }

    @Test
    public void successUnauthorizedAndNotFoundReset() {
        for (int code : new int[] {200, 401, 404}) {
            // A 503 first records a failure, so the reset to zero is actually observed for each of
            // the three codes.
            backoff.onResponseCode(503);
            backoff.onResponseCode(code);
            assertEquals(0, backoff.failureCount);
        }
    }

    @Test
    public void rateLimitAndServerErrorsBackOffUnderTheCap() {
        assertDelay(429, 2000, 3000);
        assertDelay(599, 4000, 5000);
        assertEquals(2, backoff.failureCount);
        // Forcing a high count checks the cap: both bounds are exactly MAX_DELAY_MILLIS, so the
        // delay must equal it.
        backoff.failureCount = 40;
        assertDelay(500, RetryBackoff.MAX_DELAY_MILLIS, RetryBackoff.MAX_DELAY_MILLIS);
    }

    @Test
    public void otherCodesWaitTheDay() {
        assertDelay(400, RetryBackoff.DEFAULT_DELAY_MILLIS, RetryBackoff.DEFAULT_DELAY_MILLIS);
        assertEquals(1, backoff.failureCount);
    }

    @Test
    public void shouldAttemptOnlyAfterTheNextAttemptTime() {
        assertTrue(backoff.shouldAttempt());
        backoff.onResponseCode(400);
        assertFalse(backoff.shouldAttempt());
        backoff.nextAttemptMillis = System.currentTimeMillis() - 1;
        assertTrue(backoff.shouldAttempt());
    }
}
