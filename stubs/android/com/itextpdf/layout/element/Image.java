/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * an image in the flow, with its width and bottom margin.
 */
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {

    private final ImageData data;
    private Float width;
    private float marginBottom;

    public Image(ImageData data) {
        this.data = data;
    }

    public Image setWidth(float width) {
        this.width = width;
        return this;
    }

    public Image setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    com.lowagie.text.Image toOpenPdf() {
        try {
            com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(data.getData());
            if (width != null) {
                image.scaleAbsolute(width, image.getHeight() * width / image.getWidth());
            }
            image.setSpacingAfter(marginBottom);
            return image;
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("not an image", e);
        }
    }
}
