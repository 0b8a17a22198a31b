// Stand-in for Luban (top.zibin.luban), not the library: for each loaded image, on a background
// thread, a file the filter accepts and larger than ignoreBy KB is scaled down (long side at
// most 1280 px) and written as a JPEG (quality 60) into the target directory; when it cannot be
// decoded it is copied there instead. Files the filter refuses or that are small enough are
// handed back unchanged. The listener hears onStart, then onSuccess(file) or onError on the main
// thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban");
        thread.setDaemon(true);
        return thread;
    });
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreSizeKb = 100;
        private String mTargetDir;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            mPaths.add(file == null ? null : file.getAbsolutePath());
            return this;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            mIgnoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final String path : mPaths) {
                main.post(() -> {
                    if (mListener != null) {
                        mListener.onStart();
                    }
                });
                EXECUTOR.execute(() -> {
                    try {
                        final File result = compress(path);
                        main.post(() -> {
                            if (mListener != null) {
                                mListener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        main.post(() -> {
                            if (mListener != null) {
                                mListener.onError(e);
                            }
                        });
                    }
                });
            }
        }

        private File compress(String path) throws IOException {
            if (path == null || !new File(path).isFile()) {
                throw new IOException("no such image file: " + path);
            }
            File source = new File(path);
            if ((mPredicate != null && !mPredicate.apply(path)) || source.length() <= mIgnoreSizeKb * 1024L) {
                return source;
            }
            File dir = new File(mTargetDir != null ? mTargetDir : new File(mContext.getCacheDir(), "luban_disk_cache").getPath());
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            Bitmap bitmap = null;
            if (longSide > 0) {
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                // Halving until the long side is at most 1280 px replaces Luban's own size rule,
                // which picks the sample from the image's aspect ratio and long side.
                while (longSide / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                // The image is decoded without reading its EXIF orientation, so it is written
                // unrotated, while Luban turns JPEGs by their orientation tag before writing them.
                bitmap = BitmapFactory.decodeFile(path, options);
            }
            if (bitmap == null) {
                copy(source, target);
                return target;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static void copy(File from, File to) throws IOException {
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
