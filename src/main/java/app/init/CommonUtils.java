/*
 * Static helpers and single-method callbacks with no instance state. They cover index-range checks
 * that build descriptive messages, ASCII case conversion and comparison, packing and unpacking of
 * results that may hold an exception, a bounded blocking wait on a remote request, ad
 * initialization that queues listeners while a start is under way, and a long table that pairs
 * classes with handler objects. The only shared mutable state is outside this class: the setting
 * manager's flags and listener list, which initializeAds reads and writes under its lock a, and
 * the static hq1.e field written by awaitRemoteResult.
 */
package app.init;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;

import b5.o2_2;
import b5.q2_2;
import b5.r2_2;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.mellalor.synccontact.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import o3.h2_2;
import o3.i2_2;
import o3.k2_2;
import o3.l2_2;

import o4.bq0;
import o4.cu1;
import o4.du1;
import o4.f80;
import o4.hb2;
import o4.hq1;
import o4.is;
import o4.k00;
import o4.lq1;
import o4.n80;
import o4.nq;
import o4.or1;
import o4.rs;
import o4.ws0;
import o4.xi0;
import o4.yq;

import t4.b6_2;
import t4.c6_2;
import t4.d6_2;
import t4.wb;

import x4.a2_2;
import x4.a3_2;
import x4.a4_2;
import x4.a5_2;
import x4.a6_2;
import x4.a7_2;
import x4.a8_2;
import x4.b1_2;
import x4.b2_2;
import x4.b3_2;
import x4.b4_2;
import x4.b5_2;
import x4.b7_2;
import x4.c1;
import x4.c2_2;
import x4.c3_2;
import x4.c4_2;
import x4.c5_2;
import x4.c7_2;
import x4.d1_2;
import x4.d2_2;
import x4.d3_2;
import x4.d4_2;
import x4.d5_2;
import x4.d7_2;
import x4.e1_2;
import x4.e2_2;
import x4.e3_2;
import x4.e4_2;
import x4.e5_2;
import x4.e6_2;
import x4.e7_2;
import x4.f1_2;
import x4.f2_2;
import x4.f3_2;
import x4.f4_2;
import x4.f5;
import x4.f6_2;
import x4.f7_2;
import x4.g1_2;
import x4.g2_2;
import x4.g3_2;
import x4.g4_2;
import x4.g5_2;
import x4.g6_2;
import x4.g7_2;
import x4.h1_2;
import x4.h3_2;
import x4.h4_2;
import x4.h5_2;
import x4.h6_2;
import x4.i1_2;
import x4.i3_2;
import x4.i4_2;
import x4.i5_2;
import x4.i6_2;
import x4.i7_2;
import x4.j1;
import x4.j2_2;
import x4.j3_2;
import x4.j4_2;
import x4.j5_2;
import x4.j6_2;
import x4.j7_2;
import x4.k1_2;
import x4.k3_2;
import x4.k4_2;
import x4.k5_2;
import x4.k6_2;
import x4.k7_2;
import x4.l1_2;
import x4.l3_2;
import x4.l4_2;
import x4.l6_2;
import x4.l7_2;
import x4.m1_2;
import x4.m2_2;
import x4.m3_2;
import x4.m4_2;
import x4.m5_2;
import x4.m6_2;
import x4.m7_2;
import x4.n1;
import x4.n2_2;
import x4.n3_2;
import x4.n4_2;
import x4.n5_2;
import x4.n6_2;
import x4.n7_2;
import x4.o1_2;
import x4.o3_2;
import x4.o4_2;
import x4.o5_2;
import x4.o6_2;
import x4.o7_2;
import x4.p1_2;
import x4.p2_2;
import x4.p3_2;
import x4.p4_2;
import x4.p6_2;
import x4.p7_2;
import x4.q1_2;
import x4.q3_2;
import x4.q4_2;
import x4.q6_2;
import x4.q7_2;
import x4.r1_2;
import x4.r3_2;
import x4.r4_2;
import x4.r5_2;
import x4.r6_2;
import x4.r7_2;
import x4.s1_2;
import x4.s2_2;
import x4.s3_2;
import x4.s4_2;
import x4.s5_2;
import x4.s6_2;
import x4.s7_2;
import x4.t1_2;
import x4.t2_2;
import x4.t3_2;
import x4.t4_2;
import x4.t5_2;
import x4.t6_2;
import x4.t7;
import x4.u1_2;
import x4.u2_2;
import x4.u3_2;
import x4.u4_2;
import x4.u5_2;
import x4.u6_2;
import x4.u7_2;
import x4.v1_2;
import x4.v2_2;
import x4.v3_2;
import x4.v4_2;
import x4.v5_2;
import x4.v6_2;
import x4.v7_2;
import x4.w1_2;
import x4.w2_2;
import x4.w3_2;
import x4.w4_2;
import x4.w6_2;
import x4.w7_2;
import x4.x1_2;
import x4.x3_2;
import x4.x4_2;
import x4.x6_2;
import x4.x7_2;
import x4.y1_2;
import x4.y2_2;
import x4.y3_2;
import x4.y4_2;
import x4.y5_2;
import x4.y6_2;
import x4.y7_2;
import x4.z1_2;
import x4.z2_2;
import x4.z3_2;
import x4.z4_2;
import x4.z5_2;
import x4.z6_2;
import x4.z7_2;

/**
 * The overridden methods zza_2, f, e, d and h satisfy the interfaces listed here, so one instance
 * can be handed out wherever any of those callbacks is expected.
 */
public class CommonUtils
        implements o2_2,
        e5.e,
        hb2,
        bq0,
        p6.f_2,
        e5.a_2 {

    public static final CommonUtils INSTANCE = new CommonUtils();
    /**
     * The order of the entries fixes each attribute's index in any styled-attribute lookup made
     * with the array, so reordering them changes which value a reader gets at a position.
     */
    public static final int[] COORDINATOR_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] LAYOUT_PARAMS_ATTRS = {
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
    };

    /**
     * These objects behave the same as INSTANCE because every field of the class is static; they
     * differ only in identity.
     */
    public static final CommonUtils secondInstance = new CommonUtils();
    public static final CommonUtils thirdInstance = new CommonUtils();
    public static final ws0 zeroHandler = new ws0(0);
    public static final xi0 oneHandler = new xi0(1);
    public static final CommonUtils fourthInstance = new CommonUtils();
    public static final CommonUtils fifthInstance = new CommonUtils();

    @Override
    public Object zza_2() {
        // The value n() returned here comes from the object supplied by wb.t.zza_2(); the r2_2.b
        // read before it is only stored in a local.
        q2_2 instance = r2_2.b;
        return wb.t.zza_2().n();
    }

    /**
     * True only when every bit of mask i is set in the event source: a source of 0x1002 passes for
     * mask 0x1002 but fails for 0x1003, and a mask of 0 always passes.
     */
    public static boolean hasSourceFlag(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * A range is accepted when 0 <= start <= end <= size. When it is rejected, the message is
     * chosen in this order: a bad start, then a bad end, and otherwise end < start. For example,
     * start 2, end 1 and size 5 give the "end index (1) must not be less than start index (2)"
     * text.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start >= 0 && start <= size) ? (end >= 0 && end <= size) ? x4_2.a("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : badIndexMessage(end, size, "end index") : badIndexMessage(start, size, "start index"));
        }
    }

    /**
     * Callers pass an index already known to be out of range, so a non-negative index is treated
     * as too large. If size itself is negative, no message is returned; an
     * IllegalArgumentException is thrown instead.
     */
    public static String badIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return x4_2.a("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return x4_2.a("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        StringBuilder sb = new StringBuilder(26);
        sb.append("negative size: ");
        sb.append(size);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void initializeAds(Context context, m3.b_2 listener) {
        l2_2 settingManager = l2_2.b();
        // Lock a guards the flags c and d and the listener list b, so concurrent callers see one
        // consistent decision about whether to start.
        synchronized (settingManager.a) {
            // A start is already under way, so this listener is only queued and no second start is
            // made.
            if (settingManager.c) {
                settingManager.b.add(listener);
                return;
            }
            // When d is set, settingManager.a() runs and this listener is called back at once; a
            // listener that is not an o8.l_2 fails the cast with ClassCastException.
            if (settingManager.d) {
                settingManager.a();
                ((o8.l_2) listener).a();
                return;
            }
            // Set under the lock before any work begins, so callers that arrive later take the
            // queue-only branch above.
            settingManager.c = true;
            settingManager.b.add(listener);
        }
        // This check comes after c is set, so a null context throws while c stays true and the
        // listener stays queued in b.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // Lock e serializes the setup calls below, which are separate from the flag bookkeeping
        // under lock a.
        synchronized (settingManager.e) {
            try {
                settingManager.e(context);
                settingManager.f.G1(new k2_2(settingManager));
                settingManager.f.n1(new k00());
                Objects.requireNonNull(settingManager.g);
                Objects.requireNonNull(settingManager.g);
            } catch (RemoteException e) {
                n80.h("MobileAdsSettingManager initialization failed", e);
            }
            yq.c(context);
            // The thread is picked from feature flags. is.a with S7 runs setup on executor f80.a,
            // and is.b with S7 runs it on f80.b. Any other combination runs settingManager.d on
            // the calling thread. For example, is.a false, is.b true and S7 true select f80.b.
            if (((Boolean) is.a.e()).booleanValue() && ((Boolean) o3.m_2.d.c.a(yq.S7)).booleanValue()) {
                n80.b("Initializing on bg thread");
                f80.a.execute(new h2_2(settingManager, context, listener));
            } else if (((Boolean) is.b.e()).booleanValue() && ((Boolean) o3.m_2.d.c.a(yq.S7)).booleanValue()) {
                f80.b.execute(new i2_2(settingManager, context, listener));
            } else {
                n80.b("Initializing on calling thread");
                settingManager.d(context);
            }
        }
    }

    /**
     * The result is either task.f(state) or, when task.e finds an exception, that exception passed
     * through a9.e.c. Without undispatched it is handed straight to continuation.d; otherwise
     * continuation must be a w9.c_2, or the cast throws.
     */
    public static final void resumeWithResult(y_2 task, c9.d_2 continuation, boolean undispatched) {
        Object state = task.h();
        Throwable exception = task.e(state);
        Object result = exception == null ? task.f(state) : a9.e.c(exception);
        if (!undispatched) {
            continuation.d(result);
            return;
        }
        w9.c_2 dispatched = (w9.c_2)continuation;
        c9.d_2 delegate = dispatched.w;
        Object countOrElement = dispatched.y;
        c9.f_2 context = delegate.getContext();
        // The value returned by w9.r_2.b is handed back to w9.r_2.a in the finally block, so that
        // pairing holds even if the delegate's d throws.
        Object oldValue = w9.r_2.b(context, countOrElement);
        y0_2 coroutine = oldValue != w9.r_2.a_5 ? b5.e.d(delegate, context) : null;
        try {
            dispatched.w.d(result);
        } finally {
            if (coroutine != null) {
                throw null;
            }
            w9.r_2.a(context, oldValue);
        }
    }

    /**
     * Blocks the caller for at most 50,000 ms (50 seconds) waiting on the request's queue d. Code
     * 3004 is reported after every wait, and 2009 is reported first when the wait is interrupted.
     */
    public static or1 awaitRemoteResult(Context context, int i, String firstValue, String secondValue, hq1 info) {
        lq1 request = new lq1(context, i, firstValue, secondValue, info);
        or1 result = null;
        try {
            result = (or1) request.d.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            request.b(2009, request.g, e);
        }
        request.b(3004, request.g, null);
        // A non-null result sets the static hq1.e, shared by all requests, to 3 when its u is 7
        // and to 2 otherwise.
        if (result != null) {
            hq1.e = result.u != 7 ? 2 : 3;
        }
        // A wait that ends without a result, as after an interrupt, yields a fresh or1 instead of
        // null, so callers never receive null.
        if (result == null) {
          return new or1();
        }
        return result;
    }

    @Override
    public void f(Exception exception) {
        g4.h_2 logger = MobileVisionBase.w;
        // Level 6 is the value of Log.ERROR, so the failure is written only when the logger
        // reports that level as enabled.
        if (logger.a(6)) {
            Log.e("MobileVisionBase", logger.b("Error preloading model resource"), exception);
        }
    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Uses the identity hash rather than hashCode(), so an object that overrides hashCode or
     * equals still gets a per-object value; a value of 255 gives "ff".
     */
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Only 1 and 2 are accepted; 0, negatives and every other value give false.
     */
    public static final boolean isValidState(int i) {
        return i == 1 || i == 2;
    }

    // Turns an exceptional completion state back into a failed result.
    public static final Object recoverResult(Object state) {
        // Any state that is not a j_2 passes through unchanged, so a plain value comes back as it
        // is.
        return state instanceof j_2 ? a9.e.c(((j_2) state).a) : state;
    }

    /**
     * Packs a value in the form that recoverResult unpacks. If a9.c_2.a finds an exception in obj,
     * the exception is stored in a j_2. Otherwise a non-null onCancellation is paired with obj in
     * a k_2, and with no handler obj is returned bare.
     */
    public static final Object createResult(Object obj, i9.l_2 onCancellation) {
        Throwable exception = a9.c_2.a(obj);
        return exception == null ? onCancellation != null ? new k_2(obj, onCancellation) : obj : new j_2(exception);
    }

    @Override
    public Object e(p6.c_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * Target must be a p3.p, or the cast throws ClassCastException.
     */
    @Override
    public void d(Object target) {
        ((p3.p) target).Z1();
    }

    /**
     * Returns i + 1 for 0 through 14 and for 16. Every other input, including 15, 17 and
     * negatives, maps to 0; for example, 14 gives 15 and 15 gives 0.
     */
    public static int nextValue(int i) {
        switch (i) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
            case 9: return 10;
            case 10: return 11;
            case 11: return 12;
            case 12: return 13;
            case 13: return 14;
            case 14: return 15;
            case 16: return 17;
            default: return 0;
        }
    }

    /**
     * Accepts 0 <= index < size and returns the index so it can be used inline. A negative index
     * gets the "must not be negative" message even when size is also negative. Index 3 with size 3
     * gets the "must be less than size" message.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            throw new IndexOutOfBoundsException(index < 0 ? x4_2.a("%s (%s) must not be negative", "index", Integer.valueOf(index)) : x4_2.a("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size)));
        }
        return index;
    }

    /**
     * Ignores the task and always completes with null.
     */
    @Override
    public Object h(e5.i_2 task) {
        return null;
    }

    /**
     * Returns the same String instance when it has no 'A'-'Z' letter, so no copy is made.
     * Otherwise copying starts at the first uppercase letter, and each one from there on has bit
     * 0x20 flipped: 'C' (0x43) becomes 'c' (0x63). "abC1D" becomes "abc1d", and non-ASCII letters
     * are left as they are.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            if (str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
            i++;
        }
        return str;
    }

    /**
     * Only the first filter is null-checked. Both filters are passed to du1 in argument order.
     */
    public static cu1 combineFilters(cu1 first, cu1 second) {
        Objects.requireNonNull(first);
        List<cu1> asList = Arrays.asList(new cu1[] { first, second });
        return new du1(asList);
    }

    /**
     * A w9.c_2 supplies its own text. Any other continuation is shown as its toString followed by
     * "@" and its identity hash in hex. If building that text throws, the exception is caught.
     */
    public static final String toStringSafe(c9.d_2 continuation) {
        if (continuation instanceof w9.c_2) {
            return continuation.toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHexString(continuation);
        } catch (Throwable throwable) {
            result = a9.e.c(throwable);
        }
        // When a9.c_2.a reports a throwable for result, the text is rebuilt from
        // getClass().getName(), which avoids calling the object's own toString again.
        if (a9.c_2.a(result) != null) {
            result = continuation.getClass().getName() + "@" + identityHexString(continuation);
        }
        return(String)result;
    }

    public static void logIfEnabled(String str) {
        // Messages are dropped unless the rs.a flag currently reads true; the check is repeated on
        // every call.
        if (((Boolean) rs.a.e()).booleanValue()) {
            n80.b(str);
        }
    }

    public static b6_2 wrapSerializable(b6_2 supplier) {
        // Suppliers that are already c6_2 or d6_2 are returned as they are, so repeated calls
        // never nest wrappers.
        if ((supplier instanceof d6_2) || (supplier instanceof c6_2)) {
          return supplier;
        }
        if (supplier instanceof Serializable) {
          return new c6_2(supplier);
        }
        return new d6_2(supplier);
    }

    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, CharSequence charSequence2) {
        // The first argument's length is read before the identity shortcut, so a null first
        // argument throws even when both arguments are the same reference.
        int length = charSequence.length();
        if (charSequence == charSequence2) {
          return true;
        }
        if (length != charSequence2.length()) {
          return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = charSequence.charAt(i);
            char charAt2 = charSequence2.charAt(i);
            if (charAt != charAt2) {
                // differing characters only match if both are the same ASCII letter
                char c = (char) ((charAt | ' ') - 'a');
                // Because char is unsigned, a non-letter lands at 26 or above after subtracting
                // 'a'. 'Q' (0x51) | 0x20 is 0x71, minus 0x61 gives 16, which matches 'q'. '@'
                // gives 0x60 - 0x61, which wraps to 0xFFFF, and '[' gives 26; both are rejected.
                if (c >= 26 || c != ((char) ((charAt2 | ' ') - 'a'))) {
                  return false;
                }
            }
        }
        return true;
    }

    /**
     * Works from the end so that removals never shift indices still to be visited. Elements above
     * toIndex are removed only when predicate.d accepts them, and the element at toIndex is never
     * tested. Then every element from toIndex - 1 down to fromIndex is removed. With size 6,
     * fromIndex 1 and toIndex 3, indices 5 and 4 are tested, index 3 is kept, and 2 and 1 are
     * removed.
     */
    public static void removeFilteredRange(List list, cu1 predicate, int fromIndex, int toIndex) {
        int size = list.size();
        while (true) {
            size--;
            if (size <= toIndex) {
                break;
            } else if (predicate.d(list.get(size))) {
                list.remove(size);
            }
        }
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            list.remove(index);
        }
    }

    public static String toUpperAscii(String str) {
        int length = str.length();
        // 97 and 122 are the codes of 'a' and 'z'. As in toLowerAscii, the input is copied only
        // once the first lowercase letter is found, and bit 0x20 is flipped from there on, so "aB"
        // becomes "AB".
        final int lowerA = 97, lowerZ = 122;
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= lowerA && str.charAt(i) <= lowerZ) {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= lowerA && c <= lowerZ) {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    // Registers the encoder for each class.
    public void configure(f7.a_2 config) {
        // Each call pairs a class with the static a object of a second class. A class missing from
        // this list gets no pairing from this method.
        config.a(y5_2.class, x4.o2_2.a);
        config.a(i7_2.class, e4_2.a);
        config.a(z5_2.class, p2_2.a);
        // Fully qualified x4 names are needed where a simple name would clash with an import from
        // another package, such as c6_2 and b6_2 from t4, or o2_2, q2_2 and r2_2 from b5.
        config.a(x4.c6_2.class, x4.r2_2.a);
        config.a(a6_2.class, x4.q2_2.a);
        config.a(x4.b6_2.class, s2_2.a);
        config.a(g5_2.class, x1_2.a);
        config.a(f5.class, w1_2.a);
        config.a(o5_2.class, x4.h2_2.a);
        config.a(f7_2.class, y3_2.a);
        config.a(e5_2.class, v1_2.a);
        config.a(d5_2.class, u1_2.a);
        config.a(i6_2.class, b3_2.a);
        config.a(a8_2.class, d2_2.a);
        config.a(m5_2.class, f2_2.a);
        config.a(k5_2.class, c2_2.a);
        config.a(j6_2.class, c3_2.a);
        config.a(c7_2.class, v3_2.a);
        config.a(d7_2.class, w3_2.a);
        config.a(g6_2.class, z2_2.a);
        config.a(z7_2.class, e1_2.a);
        config.a(h6_2.class, a3_2.a);
        config.a(k6_2.class, d3_2.a);
        config.a(n6_2.class, g3_2.a);
        config.a(m6_2.class, f3_2.a);
        config.a(l6_2.class, e3_2.a);
        config.a(s6_2.class, l3_2.a);
        config.a(t6_2.class, m3_2.a);
        config.a(v6_2.class, o3_2.a);
        config.a(u6_2.class, n3_2.a);
        config.a(f6_2.class, y2_2.a);
        config.a(w6_2.class, p3_2.a);
        config.a(x6_2.class, q3_2.a);
        config.a(y6_2.class, r3_2.a);
        config.a(z6_2.class, s3_2.a);
        config.a(b7_2.class, t3_2.a);
        config.a(a7_2.class, u3_2.a);
        config.a(r6_2.class, h3_2.a);
        config.a(u5_2.class, m2_2.a);
        config.a(p6_2.class, j3_2.a);
        config.a(o6_2.class, i3_2.a);
        config.a(q6_2.class, k3_2.a);
        config.a(e7_2.class, x3_2.a);
        config.a(m7_2.class, i4_2.a);
        config.a(r4_2.class, j1.a);
        config.a(p4_2.class, h1_2.a);
        config.a(o4_2.class, g1_2.a);
        config.a(q4_2.class, i1_2.a);
        config.a(t4_2.class, l1_2.a);
        config.a(s4_2.class, k1_2.a);
        config.a(u4_2.class, m1_2.a);
        config.a(v4_2.class, n1.a);
        config.a(w4_2.class, o1_2.a);
        config.a(y4_2.class, p1_2.a);
        config.a(z4_2.class, q1_2.a);
        // The x4 types in this block have short names with no import of their own, so each one is
        // written with its package.
        config.a(x4.e0_2.class, x4.a1_2.a);
        config.a(x4.g0_2.class, c1.a);
        config.a(x4.f0.class, b1_2.a);
        config.a(s5_2.class, x4.k2_2.a);
        config.a(h5_2.class, y1_2.a);
        config.a(x4.n_2.class, x4.i0_2.a);
        config.a(x4.m_2.class, x4.j0_2.a);
        config.a(i5_2.class, a2_2.a);
        config.a(x4.p.class, x4.k0_2.a);
        config.a(x4.o_2.class, x4.l0_2.a);
        config.a(x4.t_2.class, x4.o0_2.a);
        config.a(x4.s_2.class, x4.p0_2.a);
        config.a(x4.r_2.class, x4.m0_2.a);
        config.a(x4.q_2.class, x4.n0_2.a);
        config.a(x4.v_2.class, x4.q0_2.a);
        config.a(x4.u_2.class, x4.r0_2.a);
        config.a(x4.x_2.class, x4.s0_2.a);
        config.a(x4.w_2.class, x4.t0_2.a);
        config.a(x4.d0.class, x4.y0_2.a);
        config.a(x4.c0_2.class, x4.z0_2.a);
        config.a(x4.z_2.class, x4.u0_2.a);
        config.a(x4.y_2.class, x4.v0_2.a);
        config.a(x4.b0_2.class, x4.w0_2.a);
        config.a(x4.a0_2.class, x4.x0_2.a);
        config.a(u7_2.class, b4_2.a);
        config.a(n7_2.class, z1_2.a);
        config.a(r7_2.class, w2_2.a);
        config.a(q7_2.class, v2_2.a);
        config.a(o7_2.class, e2_2.a);
        config.a(t7.class, a4_2.a);
        config.a(s7_2.class, z3_2.a);
        config.a(v7_2.class, c4_2.a);
        config.a(p7_2.class, x4.i2_2.a);
        config.a(y7_2.class, k4_2.a);
        config.a(x7_2.class, l4_2.a);
        config.a(w7_2.class, j4_2.a);
        config.a(g7_2.class, d4_2.a);
        config.a(r5_2.class, j2_2.a);
        config.a(v5_2.class, n2_2.a);
        config.a(n4_2.class, f1_2.a);
        config.a(n5_2.class, g2_2.a);
        config.a(t5_2.class, x4.l2_2.a);
        config.a(j5_2.class, b2_2.a);
        config.a(e6_2.class, u2_2.a);
        config.a(x4.d6_2.class, t2_2.a);
        config.a(x4.l_2.class, x4.h0_2.a);
        config.a(j7_2.class, f4_2.a);
        config.a(l7_2.class, h4_2.a);
        config.a(k7_2.class, g4_2.a);
        config.a(m4_2.class, d1_2.a);
        config.a(c5_2.class, t1_2.a);
        config.a(b5_2.class, s1_2.a);
        config.a(a5_2.class, r1_2.a);
    }
}
