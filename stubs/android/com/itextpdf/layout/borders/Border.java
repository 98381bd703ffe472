/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a cell border; NO_BORDER is none.
 */
package com.itextpdf.layout.borders;

public abstract class Border {

    public static final Border NO_BORDER = null;

    public abstract float getWidth();
}
