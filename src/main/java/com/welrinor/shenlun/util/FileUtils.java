/*
 * Static helpers for files the app handles. They build and create cache folders under the external
 * cache dir, turn files into FileProvider content URIs and content URIs back into paths, and
 * render views and QR text into bitmaps and save them. They also copy a network response body to
 * disk off the main thread, grab a video's first frame and wipe the caches. Several helpers share
 * fixed locations under the external cache dir (download/video, download/audio, download/doc,
 * camera/camera.jpg, screen/temp.jpg), so later calls overwrite earlier output and clearAllCache
 * removes all of them. FileProvider URIs here are built with the authority package name plus
 * ".fileprovider".
 */
package com.welrinor.shenlun.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileUtils {
    /**
     * Folder names joined under the external cache dir by the download-dir getters; they are
     * mutable public statics, so reassigning one moves every later path built from it.
     */
    public static String PATH_DOWNLOAD = "download";
    public static String PATH_VIDEO = "video";
    public static String PATH_AUDIO = "audio";
    public static String PATH_IMG = "img";
    public static String PATH_DOC = "doc";

    /**
     * Builds the path as a string ending in a separator, e.g. <externalCache>/download/video/,
     * creating missing folders first so callers can append a file name directly; the audio and doc
     * variants below differ only in the last folder.
     */
    public static String getVideoDownloadDir() {
        String prefix = App.Companion.getInstance().getExternalCacheDir() + File.separator + PATH_DOWNLOAD + File.separator + PATH_VIDEO + File.separator;
        File file = new File(prefix);
        if (!file.exists()) {
            file.mkdirs();
        }
        return prefix;
    }

    public static String getAudioDownloadDir() {
        String prefix = App.Companion.getInstance().getExternalCacheDir() + File.separator + PATH_DOWNLOAD + File.separator + PATH_AUDIO + File.separator;
        File file = new File(prefix);
        if (!file.exists()) {
            file.mkdirs();
        }
        return prefix;
    }

    public static String getDocDownloadDir() {
        String prefix = App.Companion.getInstance().getExternalCacheDir() + File.separator + PATH_DOWNLOAD + File.separator + PATH_DOC + File.separator;
        File file = new File(prefix);
        if (!file.exists()) {
            file.mkdirs();
        }
        return prefix;
    }

    /**
     * 获取文件路径
     *
     * @param path
     * @return
     */
    public static String getFileUrl(String path) {
        // Concatenates the prefix with the raw path as given, without encoding or normalising it.
        return "file:///" + path;
    }

    /**
     * 获取拍照的共享地址
     *
     * @param context
     * @return
     */
    public static Uri getContentUri(Context context) {
        // Every call returns a URI for the same camera/camera.jpg, so a new capture overwrites the
        // previous one; the empty file is created up front and a failure there is only logged.
        File dir = new File(context.getExternalCacheDir().getAbsolutePath(), "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File inputFile = new File(dir, "camera.jpg");
        try {
            if (!inputFile.exists()) {
                inputFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取mUri
        return getSupportUri(context, inputFile);
    }

    /**
     * 通过FileProvider获取共享Uri
     *
     * @param context
     * @param inputFile
     * @return
     */
    public static Uri getSupportUri(Context context, File inputFile) {
        // The authority must match a declared FileProvider whose configured paths cover the file,
        // otherwise getUriForFile throws instead of returning a URI.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", inputFile);
    }

    /**
     * 添加Uri读（写）权限
     *
     * @param intent
     * @param isWrite
     * @return
     */
    public static Intent getSupportIntent(Intent intent, boolean isWrite) {
        // Read access is always granted and write access only on request; the same intent is
        // returned so the call can be chained.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isWrite) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * content://类型的Uri转化为真实文件地址
     *
     * @param context
     * @param mUri
     * @return
     */
    public static String getRealFilePath(final Context context, final Uri mUri) {
        // Resolution order: a null URI gives null; a URI without scheme or with the file scheme
        // gives its path; content URIs first try the MediaStore DATA column and, if that yields
        // nothing, the FileProvider lookup below; any other scheme gives null.
        if (null == mUri) return null;
        final String scheme = mUri.getScheme();
        String data = null;
        if (scheme == null)
            data = mUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = mUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // When the cursor has no row, no DATA column or a null value, data stays empty and the
            // fallback runs.
            Cursor cursor = context.getContentResolver().query(mUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
            if (TextUtils.isEmpty(data)) {
                data = getFilePath(context, mUri);
            }
        }
        return data;
    }

    /**
     * Maps a content URI back to a file by searching every installed package's providers for one
     * whose authority equals the URI's, and if that provider class is FileProvider, asking
     * FileProvider's private path strategy for the file via reflection. Returns null when nothing
     * matches or any reflective step throws, as those exceptions are only logged.
     */
    private static String getFilePath(Context context, Uri uri) {
        List<PackageInfo> lst = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
        String my_fp = null;
        if (lst != null) {
            String fp = FileProvider.class.getName();
            for (PackageInfo pi : lst) {
                ProviderInfo[] pvds = pi.providers;
                if (pvds != null) {
                    for (ProviderInfo pvd : pvds) {
                        if (uri.getAuthority().equals(pvd.authority)) {
                            if (pvd.name.equalsIgnoreCase(fp)) {
                                try {
                                    // getPathStrategy is a private static method, hence the null
                                    // receiver and setAccessible; its result is the object that
                                    // knows the provider's configured path roots.
                                    Method m_getPathStrategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                                    m_getPathStrategy.setAccessible(true);
                                    Object pathInfo = m_getPathStrategy.invoke(null, context, uri.getAuthority());
                                    if (pathInfo != null) {
                                        // PathStrategy is a nested type, so it is loaded by its
                                        // binary name with the $ separator.
                                        Class clazzPathInfo = Class.forName(FileProvider.class.getName() + "$PathStrategy");
                                        Method m_getFile = clazzPathInfo.getDeclaredMethod("getFileForUri", Uri.class);
                                        m_getFile.setAccessible(true);
                                        Object varF = m_getFile.invoke(pathInfo, uri);
                                        if (varF instanceof File) {
                                            File f = (File) varF;
                                            my_fp = f.getAbsolutePath();
                                        }
                                    }
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Stops scanning this package's providers at the first authority
                            // match, whether or not it was a FileProvider; the outer loop still
                            // goes on through later packages.
                            break;
                        }
                    }
                }
            }
        }
        return my_fp;
    }

    /**
     * 将ScrollView布局转化成图片文件
     *
     * @param scrollView
     * @return
     */
    public static File getFileByView(NestedScrollView scrollView) {
        // Bitmap height is the sum of the children's laid-out heights, so content scrolled out of
        // view is captured too; e.g. one 3000 px child in a 1080 px wide view gives a 1080x3000
        // ARGB_8888 bitmap of about 13 MB at 4 bytes per pixel.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Each child's background is set to share_bg before drawing and stays that way
            // afterwards, so the on-screen view changes as well.
            scrollView.getChildAt(i).setBackgroundResource(R.color.share_bg);
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        FileOutputStream bos = null;
        File file = null;
        try {
            File dir = new File(App.Companion.getInstance().getExternalCacheDir().getAbsolutePath(), "screen");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The same file is reused on every call, so each capture overwrites the last; the
            // content written below is PNG-encoded.
            file = new File(dir, "temp.jpg");
            if (!file.exists()) {
                file.createNewFile();
            }
            bos = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the file or stream could not be opened the bitmap is not written, yet the file
        // reference is still returned; write errors are ignored.
        if (bos != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {

            }
        }
        return file;
    }

    /**
     * 将view布局转化成图片文件
     *
     * @param scrollView
     * @return
     */
    public static File getFileByView(ViewGroup scrollView) {
        // Used for a ViewGroup that is not a NestedScrollView, since Java picks the more specific
        // overload above for a NestedScrollView argument. Differs in using RGB_565, 2 bytes per
        // pixel without alpha, and in leaving the children's backgrounds unchanged.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        scrollView.draw(new Canvas(bitmap));
        FileOutputStream bos = null;
        File file = null;
        try {
            File dir = new File(App.Companion.getInstance().getExternalCacheDir().getAbsolutePath(), "screen");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, "temp.jpg");
            if (!file.exists()) {
                file.createNewFile();
            }
            bos = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bos != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {

            }
        }
        return file;
    }

    public static Bitmap getBitmapByGroupView(View v) {
        if (null == v) {
            return null;
        }
        // Leaves the drawing cache enabled, and the returned bitmap is the view's own cache rather
        // than a separate copy made here.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * 将okhttp获取的流写入本地文件
     *
     * @param body
     * @param filePath
     */
    public static void writeResponseBodyToDisk(final ResponseBody body, final String filePath, Subscriber<Boolean> subscriber) {
        // The copy runs on the IO scheduler and the result is delivered on the main thread; the
        // subscriber gets true after a full copy and false if creating the file, reading or
        // writing throws an IOException.
        Observable.create((Observable.OnSubscribe<Boolean>) emitter -> {
            try {
                File futureStudioIconFile = new File(filePath);
                if (!futureStudioIconFile.exists()) {
                    futureStudioIconFile.createNewFile();
                }
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Copies using the count each read returns, so a 10000-byte body may be
                    // written as 4096 + 4096 + 1808 bytes.
                    byte[] fileReader = new byte[4096];//单次取4k
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(futureStudioIconFile);
                    int read;
                    while ((read = inputStream.read(fileReader)) != -1) {
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    outputStream.close();
                    // Emitted only after both streams are closed, so the file is complete when the
                    // subscriber sees true.
                    emitter.onNext(true);
                } catch (IOException e) {
                    emitter.onNext(false);
                }
            } catch (IOException e) {
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 创建一个以指定类型查看文件的intent
     *
     * @param param
     * @param type
     * @return
     */
    private static Intent generateCommonIntent(String param,
                                               String type) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start an activity from a non-activity context;
        // the URI step below also adds the read grant the viewer needs for a content URI.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        // 设置intent的data和Type属性。
        intent.setDataAndType(getUri(intent, new File(param)), type);
        //返回intent
        return intent;
    }

    private static Uri getUri(Intent intent, File file) {
        // Uses the application context rather than the caller's, and as a side effect adds the
        // read grant to the given intent.
        Uri fileUri = FileProvider.getUriForFile(App.Companion.getInstance(), App.Companion.getInstance().getPackageName() + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri;
    }

    /**
     * word文本
     */
    public static final String WORD = ".docx";
    /**
     * 常规word
     */
    public static final String DATA_TYPE_WORD = "application/msword";

    /**
     * @param activity
     * @param param
     */
    public static void openWordFile(AppCompatActivity activity,
                                    String param) {
        // Returns silently when the file is missing; every file is opened with the
        // application/msword type whatever its extension.
        File f = new File(param);
        if (!f.exists()) {
            return;
        }
        String temp = String.valueOf(DATA_TYPE_WORD);
        try {
            Intent intent = generateCommonIntent(param, temp);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(App.Companion.getInstance(), "未安装打开该文件的应用");
            return;
        }
    }

    /**
     * 二维码
     *
     * @param string 二维码内容
     * @return
     */
    public static Bitmap createQrCode(String string, int width, int height) {
        // Null or blank text or a negative size gives null before any encoding.
        if (string == null || "".equals(string.trim()) || width < 0 || height < 0) {
            return null;
        }
        Bitmap bitmap = null;
        BitMatrix matrix = null;
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 指定纠错等级
        hst.put(EncodeHintType.MARGIN, 1);// 设置图片的边距
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // The encoder renders the code at the requested size with a 1-module margin and level
            // H error correction, as set in the hints above.
            matrix = writer.encode(string, BarcodeFormat.QR_CODE, width, height, hst);
        } catch (WriterException e) {

            e.printStackTrace();
            return null;
        }
        // Row-major ARGB buffer where pixel (x, y) sits at y * width + x, e.g. (3, 2) in a
        // 200-wide code is index 403; set modules become opaque black, the rest opaque white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }

            }
        }
        // ARGB_4444 stores 2 bytes per pixel, so a 200x200 code takes 80000 bytes.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /***
     * 获取视频第一帧本地
     **/
    public static Bitmap getFirstframe(String urlPath) {
        // Returns null for a missing file; otherwise reads the frame at time 0 microseconds and
        // releases the retriever before returning, rethrowing a release IOException as unchecked.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        File file = new File(urlPath);
        if (!file.exists()) {
            return null;
        }
        //设置视频路径
        media.setDataSource(urlPath);
        Bitmap bitmap = media.getFrameAtTime(0);
        try {
            media.release();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        return bitmap;
    }

    /**
     * 获取视频第一帧远程
     *
     * @param urlPath
     * @return
     */
    public static Bitmap getFirstFrameRemote(String urlPath) {
        // The URL and an empty header map go straight to the retriever, which fetches on the
        // calling thread; OPTION_CLOSEST_SYNC takes the sync frame nearest to time 0.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(urlPath, new Hashtable<>());
        //获得第一帧图片
        Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            retriever.release();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        return bitmap;
    }

    public static File saveBitmapFile(Bitmap bitmap) {
        // Saves under a folder named 示例应用 at the external storage root with the name temp_<current
        // millis>.jpg, so calls in different milliseconds produce distinct files.
        File file = new File(Environment.getExternalStorageDirectory(), "示例应用");
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = file.getAbsolutePath() + "/" + "temp_" + System.currentTimeMillis() + ".jpg";
        return saveBitmapFile(bitmap, filePath);
    }

    /**
     * 保存bitmap
     *
     * @param bitmap
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        // Writes JPEG at quality 100 whatever the extension of path, then asks for a media scan;
        // the scan is requested even if the write threw, and the returned file may then be empty
        // or missing.
        File file = null;
        try {
            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        updatePhotoMedia(file, App.Companion.getInstance().getApplicationContext());
        return file;
    }

    private static void updatePhotoMedia(File file, Context mContext) {
        Intent intent = new Intent();
        // Asks the media scanner to index this single file by its file URI, so gallery apps can
        // list it.
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(intent);
    }

    /**
     * 删除缓存
     */
    public static void clearAllCache() {
        // Removes the internal cache dir and, only while external storage is mounted, the external
        // cache dir, including the download, camera and screen folders the helpers above create;
        // those helpers recreate them with mkdirs on next use.
        Context context = App.Companion.getInstance().getApplicationContext();
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());//外部缓存
        }
    }

    /**
     * Depth-first delete: children first, stopping with false at the first entry that cannot be
     * removed, then the directory itself, so the cache root is deleted too; a plain file is just
     * deleted.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

}
