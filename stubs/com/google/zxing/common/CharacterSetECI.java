// Stand-in for zxing's common.CharacterSetECI: ECI assignment numbers (AIM ECI) by Java charset name.
package com.google.zxing.common;

import java.util.HashMap;
import java.util.Map;

public final class CharacterSetECI {
    public static final Map<String, CharacterSetECI> NAME_TO_ECI = new HashMap<>();
    public final int[] values;

    private CharacterSetECI(int value) { values = new int[] {value}; }

    static {
        String[] s = ("2 IBM437 3 ISO-8859-1 4 ISO-8859-2 5 ISO-8859-3 6 ISO-8859-4 7 ISO-8859-5 8 ISO-8859-6 9 ISO-8859-7"
                + " 10 ISO-8859-8 11 ISO-8859-9 13 x-iso-8859-11 15 ISO-8859-13 17 ISO-8859-15 20 Shift_JIS"
                + " 21 windows-1250 22 windows-1251 23 windows-1252 24 windows-1256 25 UTF-16BE 26 UTF-8 27 US-ASCII"
                + " 28 Big5 29 GB2312 29 GB18030 30 EUC-KR").split(" ");
        // Each charset gets one value and one name; zxing also keeps alias names and extra values.
        for (int i = 0; i < s.length; i += 2) NAME_TO_ECI.put(s[i + 1], new CharacterSetECI(Integer.parseInt(s[i])));
    }
}
