// Stand-in for zxing's ReedSolomonEncoder: the field and the cached generator polynomials by degree, public.
package com.google.zxing.common.reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    public final GenericGF field;
    public final List<GenericGFPoly> cachedGenerators = new ArrayList<>();

    public ReedSolomonEncoder(GenericGF field) {
        this.field = field;
        cachedGenerators.add(new GenericGFPoly(field, new int[] {1}));
    }
}
