/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a PDF document being written.
 */
package com.itextpdf.kernel.pdf;

public class PdfDocument {

    final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }
}
