/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a font.
 */
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

public class PdfFont {

    final BaseFont baseFont;

    PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public BaseFont toBaseFont() {
        return baseFont;
    }
}
