// Stand-in for androidx's ActivityResultContracts: StartActivityForResult.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
    }
}
