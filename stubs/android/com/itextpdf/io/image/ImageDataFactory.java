/*
 * Stand-in for iText 7 (AGPL, not to be used here), written over OpenPDF (com.github.librepdf:openpdf):
 * makes image data from bytes.
 */
package com.itextpdf.io.image;

public class ImageDataFactory {

    /**
     * The bytes are not checked here, unlike iText, so bad data fails later, in Image.
     */
    public static ImageData create(byte[] bytes) {
        return new ImageData(bytes);
    }
}
