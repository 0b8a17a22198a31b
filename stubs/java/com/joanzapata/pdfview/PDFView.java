// Stand-in for android-pdfview's PDFView (com.joanzapata.pdfview), not the library: load()
// copies the asset to the cache and shows one page at a time through android.graphics.pdf.
// PdfRenderer, starting at defaultPage (1-based); with swipe enabled a horizontal fling turns
// the page. When the file cannot be rendered it shows the file name instead. The minimap
// option is accepted and not drawn.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFView extends FrameLayout {
    private final ImageView mPageView;
    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;
    private int mPage;
    private boolean mSwipe = true;
    private final GestureDetector mGestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPageView = new ImageView(context);
        mPageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mPageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only flings are detected, and this stub has none of the library's pinch or double-tap
        // zoom.
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!mSwipe || mRenderer == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                showPage(mPage + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void open(String assetName, int defaultPage) {
        recycle();
        try {
            File file = new File(getContext().getCacheDir(), "pdfview_" + new File(assetName).getName());
            try (InputStream in = getContext().getAssets().open(assetName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
            showPage(defaultPage - 1);
        } catch (IOException | RuntimeException | LinkageError e) {
            recycle();
            showName(assetName);
        }
    }

    private void showPage(int index) {
        if (mRenderer == null || mRenderer.getPageCount() == 0) {
            return;
        }
        mPage = Math.max(0, Math.min(index, mRenderer.getPageCount() - 1));
        PdfRenderer.Page page = mRenderer.openPage(mPage);
        try {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            mPageView.setImageBitmap(bitmap);
        } finally {
            page.close();
        }
    }

    private void showName(String assetName) {
        removeAllViews();
        TextView name = new TextView(getContext());
        name.setGravity(Gravity.CENTER);
        name.setText(assetName);
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void recycle() {
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
        if (mDescriptor != null) {
            try {
                mDescriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            mDescriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    public class Configurator {
        private final String mAssetName;
        private int mDefaultPage = 1;

        private Configurator(String assetName) {
            mAssetName = assetName;
        }

        public Configurator defaultPage(int pageNumber) {
            mDefaultPage = pageNumber;
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            mSwipe = enableSwipe;
            return this;
        }

        public void load() {
            open(mAssetName, mDefaultPage);
        }
    }
}
