/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a horizontal rule.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.pdf.canvas.draw.SolidLine;

public class LineSeparator {

    final com.lowagie.text.pdf.draw.LineSeparator line;

    public LineSeparator(SolidLine style) {
        line = new com.lowagie.text.pdf.draw.LineSeparator();
        line.setLineWidth(style.getLineWidth());
    }

    public LineSeparator setStrokeColor(DeviceRgb color) {
        line.setLineColor(color.toAwt());
        return this;
    }

    public com.lowagie.text.pdf.draw.LineSeparator toOpenPdf() {
        return line;
    }
}
