// Stand-in for the ads SDK's remote settings manager interface (R8-renamed); calls do nothing.
package o3;

import android.os.RemoteException;

public final class j2_2 {
    public void G1(k2_2 listener) throws RemoteException {}
    public void n1(o4.k00 adapter) throws RemoteException {}
}
