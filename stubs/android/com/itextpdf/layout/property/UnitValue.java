/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a width, in percent.
 */
package com.itextpdf.layout.property;

public class UnitValue {

    private final float value;

    public UnitValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    /** Columns of equal width. */
    public static UnitValue[] createPercentArray(int columns) {
        UnitValue[] values = new UnitValue[columns];
        for (int i = 0; i < columns; i++) {
            values[i] = new UnitValue(100f / columns);
        }
        return values;
    }
}
