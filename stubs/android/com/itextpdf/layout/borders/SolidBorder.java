/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a solid border of a width.
 */
package com.itextpdf.layout.borders;

public class SolidBorder extends Border {

    private final float width;

    public SolidBorder(float width) {
        this.width = width;
    }

    @Override
    public float getWidth() {
        return width;
    }
}
