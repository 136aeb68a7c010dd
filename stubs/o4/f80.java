// Stand-in for the ads SDK's executors; runs tasks on the calling thread.
package o4;

import java.util.concurrent.Executor;

public final class f80 { public static final Executor a = Runnable::run, b = a; }
