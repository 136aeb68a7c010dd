// Stand-in for androidx's ViewBindings: finds a child view by id.
package u4;

import android.view.View;

public final class x_2 {
    public static View a(View view, int id) {
        return view.findViewById(id);
    }
}
