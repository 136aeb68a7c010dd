// Stand-in for zxing's reedsolomon.GenericGFPoly: a polynomial over a GenericGF, coefficients highest degree first.
package com.google.zxing.common.reedsolomon;

import java.util.Arrays;

/**
 * Only adding and multiplying by a monomial exist here; zxing's polynomial also multiplies,
 * divides and evaluates at a point.
 */
public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] c) {
        if (c.length == 0) throw new IllegalArgumentException();
        int i = 0;
        while (i < c.length - 1 && c[i] == 0) i++;
        this.field = field;
        coefficients = Arrays.copyOfRange(c, i, c.length);
    }

    public boolean isZero() { return coefficients[0] == 0; }

    public int getCoefficient(int degree) { return coefficients[coefficients.length - 1 - degree]; }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        int[] a = coefficients, b = other.coefficients;
        if (a.length < b.length) { int[] t = a; a = b; b = t; }
        int[] r = a.clone();
        for (int i = 0; i < b.length; i++) r[r.length - b.length + i] ^= b[i];
        return new GenericGFPoly(field, r);
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return field.zero;
        int[] r = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) r[i] = field.multiply(coefficients[i], coefficient);
        return new GenericGFPoly(field, r);
    }
}
