package com.lorvato.renviro.module.export;

import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Test-only stand-in for the native side of Android's PdfDocument (Skia's PDF backend), which
 * Robolectric leaves unimplemented: its natives answer 0, so the document counts as closed at once.
 * PdfDocument's own Java code runs as it is; the natives hand out handles, and each finished page
 * keeps the texts drawn on its (Robolectric) canvas. writeTo writes a plain PDF: one page per
 * finished page, of the page's size, each drawn text at its place as a UTF-16BE hex string.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private static long handles = 1;

    @RealObject
    private PdfDocument real;

    private final List<int[]> sizes = new ArrayList<>();
    private final List<List<Object[]>> texts = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        return handles++;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        return handles++;
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    /** The page's canvas has the page's size (its clip), as the native PDF canvas has. */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        PdfDocument.Page page = reflector(DocumentReflector.class, real).startPage(info);
        ShadowLegacyCanvas canvas = Shadow.extract(page.getCanvas());
        canvas.setWidth(info.getPageWidth());
        canvas.setHeight(info.getPageHeight());
        return page;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) throws ReflectiveOperationException {
        ShadowLegacyCanvas canvas = Shadow.extract(page.getCanvas());
        // Each text: {text, x, y, size}.
        List<Object[]> drawn = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent t = canvas.getDrawnTextEvent(i);
            drawn.add(new Object[] {t.text, t.x, t.y, t.paint.getTextSize()});
        }
        java.lang.reflect.Field handle = Class.forName("android.graphics.BaseCanvas").getDeclaredField("mNativeCanvasWrapper");
        handle.setAccessible(true);
        List<Object[]> runs = TextRuns.drawn.remove(handle.getLong(page.getCanvas()));
        if (runs != null) drawn.addAll(runs);
        sizes.add(new int[] {page.getInfo().getPageWidth(), page.getInfo().getPageHeight()});
        texts.add(drawn);
        reflector(DocumentReflector.class, real).finishPage(page);
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int n = sizes.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            int[] size = sizes.get(i);
            StringBuilder content = new StringBuilder();
            for (Object[] t : texts.get(i)) {
                StringBuilder hex = new StringBuilder();
                for (byte b : ((String) t[0]).getBytes(StandardCharsets.UTF_16BE)) hex.append(String.format("%02X", b));
                content.append(String.format("BT /F1 %.1f Tf %.1f %.1f Td <%s> Tj ET\n", (float) t[3], (float) t[1], size[1] - (float) t[2], hex));
            }
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size[0] + " " + size[1] + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream");
        }
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.size());
            pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = pdf.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) tail.append(String.format("%010d 00000 n \n", o));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(pdf.toByteArray());
    }

    /**
     * Robolectric's canvas answers no clip without a bitmap, so a layout draws no line on a page's
     * canvas: here a canvas of a set size clips to that size, as the native page canvas does.
     */
    @Implements(value = android.graphics.Canvas.class, isInAndroidSdk = false)
    public static class PageCanvas extends ShadowLegacyCanvas {
        @Override
        @Implementation
        protected boolean getClipBounds(android.graphics.Rect bounds) {
            bounds.set(0, 0, getWidth(), getHeight());
            return !bounds.isEmpty();
        }
    }

    /** The native text-run calls of a canvas whose handle a page of this stand-in handed out. */
    @Implements(className = "android.graphics.BaseCanvas", isInAndroidSdk = false)
    public static class TextRuns {
        static final java.util.Map<Long, List<Object[]>> drawn = new java.util.concurrent.ConcurrentHashMap<>();

        @Implementation
        protected static void nDrawTextRun(long canvas, String text, int start, int end, int contextStart, int contextEnd,
                float x, float y, boolean isRtl, long paint) {
            drawn.computeIfAbsent(canvas, k -> new ArrayList<>()).add(new Object[] {text.substring(start, end), x, y, 10f});
        }

        @Implementation
        protected static void nDrawTextRun(long canvas, char[] text, int index, int count, int contextIndex, int contextCount,
                float x, float y, boolean isRtl, long paint, long precomputedText) {
            drawn.computeIfAbsent(canvas, k -> new ArrayList<>()).add(new Object[] {new String(text, index, count), x, y, 10f});
        }
    }

    @ForType(PdfDocument.class)
    interface DocumentReflector {
        @Direct
        void finishPage(PdfDocument.Page page);

        @Direct
        PdfDocument.Page startPage(PdfDocument.PageInfo info);
    }
}
