/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a table of cells.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.UnitValue;
import com.lowagie.text.pdf.PdfPTable;

public class Table {

    final PdfPTable table;

    public Table(UnitValue[] columns) {
        float[] widths = new float[columns.length];
        for (int i = 0; i < columns.length; i++) {
            widths[i] = columns[i].getValue();
        }
        table = new PdfPTable(widths);
    }

    public Table useAllAvailableWidth() {
        table.setWidthPercentage(100);
        return this;
    }

    public Table addCell(Cell cell) {
        table.addCell(cell.cell);
        return this;
    }

    public com.lowagie.text.pdf.PdfPTable toOpenPdf() {
        return table;
    }
}
