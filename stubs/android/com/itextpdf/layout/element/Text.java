/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * a run of text with its font, size, colour and weight.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFont;
import com.lowagie.text.Chunk;
import com.lowagie.text.Font;

public class Text {

    private final String text;
    private PdfFont font;
    private float size = 12;
    private DeviceRgb color;
    private boolean bold;

    public Text(String text) {
        this.text = text;
    }

    public Text setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Text setFontSize(float size) {
        this.size = size;
        return this;
    }

    public Text setFontColor(DeviceRgb color) {
        this.color = color;
        return this;
    }

    public Text setBold() {
        bold = true;
        return this;
    }

    Chunk toChunk() {
        Font f = font == null ? new Font(Font.HELVETICA, size) : new Font(font.toBaseFont(), size);
        if (bold) {
            f.setStyle(Font.BOLD);
        }
        if (color != null) {
            f.setColor(color.toAwt());
        }
        return new Chunk(text, f);
    }
}
