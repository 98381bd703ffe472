/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a table cell.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

public class Cell {

    final PdfPCell cell = new PdfPCell();

    public Cell() {
        this(1, 1);
    }

    public Cell(int rowspan, int colspan) {
        cell.setRowspan(rowspan);
        cell.setColspan(colspan);
    }

    public Cell add(Paragraph paragraph) {
        cell.addElement(paragraph.paragraph);
        return this;
    }

    public Cell setBorder(Border border) {
        cell.setBorder(border == null ? Rectangle.NO_BORDER : Rectangle.BOX);
        if (border != null) {
            cell.setBorderWidth(border.getWidth());
        }
        return this;
    }

    public Cell setBorderBottom(Border border) {
        if (border != null) {
            cell.enableBorderSide(Rectangle.BOTTOM);
            cell.setBorderWidthBottom(border.getWidth());
        } else {
            cell.disableBorderSide(Rectangle.BOTTOM);
        }
        return this;
    }

    public Cell setHeight(float height) {
        cell.setFixedHeight(height);
        return this;
    }

    /**
     * add() puts the cell in OpenPDF's composite mode, which ignores this alignment, while iText
     * aligns the cell's text.
     */
    public Cell setTextAlignment(TextAlignment alignment) {
        cell.setHorizontalAlignment(alignment.openPdf);
        return this;
    }
}
