/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a paragraph of texts and images.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.Chunk;

public class Paragraph {

    /**
     * Paragraphs start with no spacing above or below here, unlike iText 7, whose paragraphs
     * default to 4-point top and bottom margins.
     */
    final com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph();

    public Paragraph() {
    }

    public Paragraph(String text) {
        add(text);
    }

    public Paragraph(Text text) {
        add(text);
    }

    public Paragraph add(String text) {
        paragraph.add(new Chunk(text));
        return this;
    }

    public Paragraph add(Text text) {
        paragraph.add(text.toChunk());
        return this;
    }

    public Paragraph add(Image image) {
        paragraph.add(new Chunk(image.toOpenPdf(), 0, 0, true));
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment alignment) {
        paragraph.setAlignment(alignment.openPdf);
        return this;
    }

    public Paragraph setMarginTop(float margin) {
        paragraph.setSpacingBefore(margin);
        return this;
    }

    public com.lowagie.text.Paragraph toOpenPdf() {
        return paragraph;
    }
}
