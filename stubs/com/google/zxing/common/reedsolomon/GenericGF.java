// Stand-in for zxing's reedsolomon.GenericGF: GF(256) with QR's primitive polynomial x^8+x^4+x^3+x^2+1.
package com.google.zxing.common.reedsolomon;

/**
 * Only multiply is offered; zxing's field also has exp, log, inverse and monomial building.
 */
public final class GenericGF {
    public static final GenericGF QR_CODE_FIELD_256 = new GenericGF(0x11D, 256, 0);
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GenericGFPoly zero;

    private GenericGF(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        for (int i = 0, x = 1; i < size; i++, x = x << 1 >= size ? x << 1 ^ primitive : x << 1) expTable[i] = x;
        for (int i = 0; i < size - 1; i++) logTable[expTable[i]] = i;
        zero = new GenericGFPoly(this, new int[] {0});
    }

    public int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
