/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * an image's bytes (PNG or JPEG).
 */
package com.itextpdf.io.image;

public class ImageData {

    final byte[] bytes;

    ImageData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getData() {
        return bytes;
    }
}
