// Stand-in for zxing's common.BitArray: a growing bit sequence, most significant bit of each value first.
package com.google.zxing.common;

import java.util.BitSet;

public final class BitArray {
    private final BitSet bits = new BitSet();
    public int size;

    public boolean get(int i) { return bits.get(i); }

    public void appendBit(boolean bit) { bits.set(size++, bit); }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) throw new IllegalArgumentException("Num bits must be between 0 and 32");
        for (int i = numBits - 1; i >= 0; i--) appendBit((value >> i & 1) == 1);
    }

    public void appendBitArray(BitArray other) { for (int i = 0; i < other.size; i++) appendBit(other.get(i)); }

    public int getSizeInBytes() { return (size + 7) / 8; }
}
