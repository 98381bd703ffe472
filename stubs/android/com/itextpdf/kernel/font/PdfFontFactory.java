/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * makes a font by name and encoding; fails with IOException when the font is not to be had.
 */
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class PdfFontFactory {

    public static PdfFont createFont(String name, String encoding) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont(name, encoding, BaseFont.NOT_EMBEDDED));
        } catch (RuntimeException e) {
            throw new IOException("font " + name + " (" + encoding + ") is not available", e);
        }
    }
}
