/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a solid line style.
 */
package com.itextpdf.kernel.pdf.canvas.draw;

public class SolidLine {

    public float getLineWidth() {
        return 1f;
    }
}
