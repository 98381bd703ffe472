/*
 * Stand-in for the host's PDF renderer (android.graphics.pdf.PdfRenderer), which Robolectric does not
 * provide: a renderer is not rebuilt. It reads the file behind the descriptor with OpenPDF, counts
 * its pages and their sizes from the file itself, and draws each page as a plain white page.
 * Registered in src/test/resources/robolectric.properties for the tests and the start command.
 */
package pdfhost;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.lowagie.text.pdf.PdfReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    /** Width and height of each page, in points. */
    private float[][] sizes;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays the caller's: the stream is not closed, so the file stays open.
        PdfReader reader = new PdfReader(new FileInputStream(input.getFileDescriptor()));
        sizes = new float[reader.getNumberOfPages()][];
        for (int i = 0; i < sizes.length; i++) {
            com.lowagie.text.Rectangle page = reader.getPageSizeWithRotation(i + 1);
            sizes[i] = new float[]{page.getWidth(), page.getHeight()};
        }
        reader.close();
    }

    @Implementation
    protected int getPageCount() {
        return sizes.length;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Here any number of pages may stay open at once, while PdfRenderer throws
        // IllegalStateException if another page is still open.
        if (index < 0 || index >= sizes.length) {
            throw new IllegalArgumentException("Invalid page index");
        }
        PdfRenderer.Page page = Shadow.newInstanceOf(PdfRenderer.Page.class);
        ShadowPage shadow = Shadow.extract(page);
        shadow.size = sizes[index];
        return page;
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        private float[] size;

        @Implementation
        protected int getWidth() {
            return Math.round(size[0]);
        }

        @Implementation
        protected int getHeight() {
            return Math.round(size[1]);
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // The clip, transform and mode are ignored and the whole bitmap is erased, whereas
            // PdfRenderer draws only within the clip, through the transform.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
