/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * lays out paragraphs, tables and rules on pages and writes the file on close().
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.LineSeparator;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

public class Document {

    private final com.lowagie.text.Document document;

    /**
     * immediateFlush is ignored here, while in iText it decides whether content is written out as
     * soon as it is laid out.
     */
    public Document(PdfDocument pdfDocument, PageSize pageSize, boolean immediateFlush) {
        document = new com.lowagie.text.Document(new Rectangle(pageSize.getWidth(), pageSize.getHeight()));
        PdfWriter.getInstance(document, pdfDocument.getWriter().getOutputStream());
        document.open();
    }

    public Document add(Paragraph paragraph) {
        return add(paragraph.toOpenPdf());
    }

    public Document add(Table table) {
        return add(table.toOpenPdf());
    }

    public Document add(LineSeparator line) {
        return add(new com.lowagie.text.Paragraph(new Chunk(line.toOpenPdf())));
    }

    private Document add(com.lowagie.text.Element element) {
        try {
            document.add(element);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void close() {
        document.close();
    }
}
