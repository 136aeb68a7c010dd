/*
 * Robolectric tests that pin down CommonUtils behavior. They cover index-check messages,
 * ASCII-only case change and comparison, the nextValue sequence, filtered range removal,
 * serializable wrapping, creating and recovering results, a toString fallback, the states of the
 * ads initialization, and the encoder registrations. resetAds puts the l2_2 object's fields back
 * before each test, so one test's settings do not carry into the next.
 */
package app.init;

import static org.junit.Assert.*;

import android.content.Context;
import java.io.Serializable;
import java.util.*;
import o3.l2_2;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import t4.*;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final l2_2 ads = l2_2.b();
    private int calls;
    /**
     * Counts listener calls; JUnit creates a new test instance for each test, so calls starts at 0
     * in every test.
     */
    private final o8.l_2 listener = () -> calls++;

    @Before
    public void resetAds() {
        ads.c = ads.d = false;
        ads.b.clear();
    }

    /**
     * Checks both the exception type and its exact message.
     */
    private static void assertThrowsMessage(Class<? extends Exception> type, String message, Runnable r) {
        assertEquals(message, assertThrows(type, r::run).getMessage());
    }

    @Test
    public void checkFromToIndexReportsTheFirstBadBound() {
        // An end equal to the size passes. Each bad case reports the first rule it breaks: a
        // negative start, an end above the size, or an end below the start.
        CommonUtils.checkFromToIndex(0, 3, 3);
        assertThrowsMessage(IndexOutOfBoundsException.class, "start index (-1) must not be negative", () -> CommonUtils.checkFromToIndex(-1, 2, 3));
        assertThrowsMessage(IndexOutOfBoundsException.class, "end index (4) must not be greater than size (3)", () -> CommonUtils.checkFromToIndex(0, 4, 3));
        assertThrowsMessage(IndexOutOfBoundsException.class, "end index (3) must not be less than start index (5)", () -> CommonUtils.checkFromToIndex(5, 3, 10));
    }

    @Test
    public void checkElementIndex() {
        // A valid index is returned unchanged, and an index equal to the size fails. A negative
        // size raises IllegalArgumentException instead of an index error.
        assertEquals(2, CommonUtils.checkElementIndex(2, 3));
        assertThrowsMessage(IndexOutOfBoundsException.class, "index (-1) must not be negative", () -> CommonUtils.checkElementIndex(-1, 3));
        assertThrowsMessage(IndexOutOfBoundsException.class, "index (3) must be less than size (3)", () -> CommonUtils.checkElementIndex(3, 3));
        assertThrowsMessage(IllegalArgumentException.class, "negative size: -1", () -> CommonUtils.checkElementIndex(0, -1));
    }

    @Test
    public void badIndexMessageThrowsOnlyForANegativeSize() {
        // Index -1 with size -5 reports the index, so the index is checked before the size; a
        // negative size throws only when the index is valid, as with 0 and -2.
        assertEquals("i (-1) must not be negative", CommonUtils.badIndexMessage(-1, -5, "i"));
        assertEquals("i (7) must not be greater than size (3)", CommonUtils.badIndexMessage(7, 3, "i"));
        assertThrowsMessage(IllegalArgumentException.class, "negative size: -2", () -> CommonUtils.badIndexMessage(0, -2, "i"));
    }

    @Test
    public void asciiCaseChangesOnlyAsciiLettersAndKeepsTheInstance() {
        // assertSame shows that a string with nothing to change comes back as the same instance; é
        // and É lie outside ASCII and stay as they are.
        String s = "ab-é1";
        assertSame(s, CommonUtils.toLowerAscii(s));
        assertSame("AB-É1", CommonUtils.toUpperAscii("AB-É1"));
        assertEquals("qa-É", CommonUtils.toLowerAscii("QA-É"));
        assertEquals("QA-é", CommonUtils.toUpperAscii("qA-é"));
    }

    @Test
    public void equalsIgnoreCaseAscii() {
        // '@' and '`' differ only by the 0x20 bit, like A and a, but they are not letters, so they
        // do not match. Different lengths never match, and null arguments throw.
        assertTrue(CommonUtils.equalsIgnoreCaseAscii("aBz", new StringBuilder("AbZ")));
        assertFalse(CommonUtils.equalsIgnoreCaseAscii("@", "`"));
        assertFalse(CommonUtils.equalsIgnoreCaseAscii("a", "ab"));
        assertThrows(NullPointerException.class, () -> CommonUtils.equalsIgnoreCaseAscii(null, null));
    }

    @Test
    public void nextValueSkipsFifteen() {
        // 14 gives 15 and 16 gives 17, but 15 gives 0.
        assertEquals(15, CommonUtils.nextValue(14));
        assertEquals(0, CommonUtils.nextValue(15));
        assertEquals(17, CommonUtils.nextValue(16));
    }

    @Test
    public void removeFilteredRangeFiltersAboveToAndDropsTheRange() {
        // Removing evens over the range 1 to 3: 1 and 2 at indices 1 and 2 go with the range. The
        // even 4 at index 3 stays, while 6 and 8 at indices 5 and 6 are removed, which leaves 0,
        // 4, 5.
        List<Integer> list = new ArrayList<>(Arrays.asList(0, 1, 2, 4, 5, 6, 8));
        CommonUtils.removeFilteredRange(list, o -> (Integer) o % 2 == 0, 1, 3);
        assertEquals(Arrays.asList(0, 4, 5), list);
    }

    /**
     * An implementation of b6_2 that is also Serializable.
     */
    static class SerializableSupplier implements b6_2, Serializable {}

    @Test
    public void wrapSerializable() {
        // A plain implementation comes back wrapped in a d6_2 that holds it. Wrapping an already
        // wrapped value returns it unchanged, and a Serializable implementation comes back as a
        // c6_2.
        b6_2 plain = new b6_2() {};
        b6_2 wrapped = CommonUtils.wrapSerializable(plain);
        assertSame(plain, ((d6_2) wrapped).a);
        assertSame(wrapped, CommonUtils.wrapSerializable(wrapped));
        assertTrue(CommonUtils.wrapSerializable(new SerializableSupplier()) instanceof c6_2);
    }

    @Test
    public void createAndRecoverResult() {
        Exception e = new Exception();
        // With a failure, createResult gives a j_2 holding the exception, and recoverResult gives
        // a value from which the same exception is obtained. With an onCancel argument it gives a
        // k_2 holding that argument; with neither, the value itself comes back.
        Object failed = CommonUtils.createResult(a9.e.c(e), null);
        assertSame(e, ((j_2) failed).a);
        assertSame(e, a9.c_2.a(CommonUtils.recoverResult(failed)));
        i9.l_2 onCancel = new i9.l_2() {};
        assertSame(onCancel, ((k_2) CommonUtils.createResult("v", onCancel)).b);
        assertSame("v", CommonUtils.createResult("v", null));
        assertSame("v", CommonUtils.recoverResult("v"));
    }

    @Test
    public void toStringSafeKeepsADispatchedToStringAndFallsBackToTheClassName() {
        // A working toString is kept. The proxy below throws from every method, toString included,
        // so toStringSafe falls back to the class name, "@" and the identity hash in hex.
        c9.d_2 dispatched = new w9.c_2() {
            public void d(Object r) {}
            public c9.f_2 getContext() { return null; }
            public String toString() { return "D"; }
        };
        assertEquals("D", CommonUtils.toStringSafe(dispatched));
        c9.d_2 bad = (c9.d_2) java.lang.reflect.Proxy.newProxyInstance(c9.d_2.class.getClassLoader(),
                new Class<?>[] {c9.d_2.class}, (p, m, a) -> { throw new IllegalStateException(); });
        assertEquals(bad.getClass().getName() + "@" + CommonUtils.identityHexString(bad), CommonUtils.toStringSafe(bad));
    }

    @Test
    public void initializeAdsCallsTheFirstListenerWhenDone() {
        // From the reset state, one call runs the listener once and leaves ads.d set.
        CommonUtils.initializeAds(context, listener);
        assertEquals(1, calls);
        assertTrue(ads.d);
    }

    @Test
    public void initializeAdsQueuesListenersWhileInProgress() {
        // With ads.c set, the listener is held back and runs only once ads.d(context) is called.
        ads.c = true;
        CommonUtils.initializeAds(context, listener);
        assertEquals(0, calls);
        ads.d(context);
        assertEquals(1, calls);
    }

    @Test
    public void initializeAdsCallsALaterListenerAtOnce() {
        // With ads.d already set, the listener runs at once and is not added to ads.b.
        ads.d = true;
        CommonUtils.initializeAds(context, listener);
        assertEquals(1, calls);
        assertTrue(ads.b.isEmpty());
    }

    @Test
    public void configureRegistersOneEncoderPerClass() {
        Map<Class<?>, Object> pairs = new HashMap<>();
        List<Object> encoders = new ArrayList<>();
        // Each registration goes into both a map keyed by class and a list. 108 list entries, 108
        // keys and 108 distinct encoders together show that no class is registered twice and no
        // encoder object is reused.
        CommonUtils.INSTANCE.configure((type, encoder) -> { pairs.put(type, encoder); encoders.add(encoder); });
        assertEquals(108, encoders.size());
        assertEquals(108, pairs.size());
        assertEquals(108, new HashSet<>(encoders).size());
        // One registration is pinned by identity: x4.y5_2 maps to the object at x4.o2_2.a.
        assertSame(x4.o2_2.a, pairs.get(x4.y5_2.class));
    }
}
