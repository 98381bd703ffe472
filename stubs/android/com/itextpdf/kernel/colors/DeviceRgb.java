/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * an RGB colour.
 */
package com.itextpdf.kernel.colors;

public class DeviceRgb {

    final java.awt.Color color;

    public DeviceRgb(int red, int green, int blue) {
        color = new java.awt.Color(red, green, blue);
    }

    public java.awt.Color toAwt() {
        return color;
    }
}
