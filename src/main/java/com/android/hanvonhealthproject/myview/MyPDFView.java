/*
 * Opens a PDF read-only with PdfRenderer and draws each page into a white bitmap as wide as the
 * screen. It adds one ImageView per page to this vertical layout, replacing whatever was shown
 * before.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of a PDF file one under another, each drawn to the view's width.
 */
public class MyPDFView extends LinearLayout {

    public MyPDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Draws the file's pages. */
    public void fromFile(File file) throws IOException {
        removeAllViews();
        // This is the display's width in pixels, not the view's measured width.
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed before the next one opens, since PdfRenderer allows only one
                // open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio using integer division: a 612×792
                    // page at 1080 px wide gives 1080*792/612 = 1397 px.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // render draws onto the bitmap as it already is, so this white fill gives
                    // transparent page areas a white background.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    addView(image);
                }
            }
        }
    }
}
