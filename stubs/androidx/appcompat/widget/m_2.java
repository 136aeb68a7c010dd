// Stand-in for the R8-renamed zxing ReedSolomonEncoder: field t and cached generator polynomials u by degree.
package androidx.appcompat.widget;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;
import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public final GenericGF t;
    public final List<GenericGFPoly> u = new ArrayList<>();

    public m_2(GenericGF field) {
        t = field;
        u.add(new GenericGFPoly(field, new int[] {1}));
    }
}
