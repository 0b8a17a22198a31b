/*
 * Collects static helpers used across the app: null-tolerant list checks, clipboard copy with a
 * toast, Base64 encoding of files and bitmaps, and wrapping HTML fragments into a full page. It
 * also covers lenient number parsing, percentage rounding, nickname shortening, JSON request
 * bodies, hiding the soft keyboard, phone number checks, opening a browser and saving a bitmap
 * into the gallery. No method keeps state between calls. Many failures are caught, printed and
 * turned into a fallback value or a toast, while the percentage helpers throw on a zero divisor.
 */
package com.welrinor.shenlun.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommUtils {


    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isListEmpty(List srcList) {
        return (srcList == null || srcList.isEmpty());
    }

    public static boolean isListNotEmpty(List srcList) {
        return !isListEmpty(srcList);
    }

    public static void copyToClipboard(Context context, TextView tv){
        // Copies the shown text with surrounding whitespace trimmed.
        copyToClipboard(context, tv.getText().toString().trim());
    }

    public static void copyToClipboard(Context context, String str){
        // Any failure, such as a missing clipboard service, is printed and swallowed; the success
        // toast shows only when the copy went through.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", str);
            cmb.setPrimaryClip(clipData);
            ToastUtils.showToast(context, "复制成功");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 将图片转化成base64格式字符串
     *
     * @param imgPath 待处理的图片
     * @return base64格式字符串
     */
    public static String imageToBase64(String imgPath) {
        // Returns null for a null or empty path and for any read failure.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imgPath);
            // Sizes the buffer from available() and fills it with one read, so the whole file is
            // held in memory at once.
            byte[] buf = new byte[fis.available()];
            fis.read(buf);
            return Base64.encodeToString(buf, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * bitmap装换base64
     *
     * @param bitmap 图片
     * @return base64格式字符串
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();

                // Encodes as JPEG at quality 100, and DEFAULT Base64 output contains line breaks.
                // A null bitmap yields null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Wraps a fragment in a full page whose CSS keeps every element within the screen width; str
     * must not be null.
     */
    public static String genHtml(String str) {
        // Width and height attributes holding plain digits are removed so the CSS decides size: an
        // img tag with width="640" height="480" loses both, while width="100%" stays because the
        // pattern needs digits right before the closing quote. Each newline becomes a br tag.
        return "<html>\n" +
                "<head>\n" +
                "    <meta charset=\"utf-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                "<style>\n" +
                "    * { max-width: 100% !important; box-sizing: border-box; }\n" +
                "    body { margin: 0; padding: 8px; word-wrap: break-word; -webkit-text-size-adjust: 100%; }\n" +
                "    img { max-width: 100% !important; height: auto !important; display: block; margin: 0 auto; }\n" +
                "    .media-wrap, .image-wrap { max-width: 100% !important; overflow: hidden; margin: 0 auto; }\n" +
                "    p { margin: 8px 0; }\n" +
                "</style></head>\n" +
                "<body>" +
                str.replaceAll("width=\"\\d+\"", "")
                        .replaceAll("height=\"\\d+\"", "")
                        .replace("\n", "<br>") +
                "</body>\n" +
                "</html>";
    }

    /**
     * Returns -1 for null, blank or non-numeric input, which cannot be told apart from a parsed
     * "-1".
     */
    public static int toInt(String str){
        try {
            return Integer.valueOf(str);
        }catch (Exception e){
            return -1;
        }
    }

    /**
     * Any unparsable or null input yields BigDecimal.ZERO.
     */
    public static BigDecimal toBigDecimal(String str){
        try {
            return new BigDecimal(str);
        }catch (Exception e){
            return BigDecimal.ZERO;
        }
    }

    /**求百分比 */
    public static String getPercentage(int molecule, int denominator){
        if(denominator ==0){
            // 防止分母为0时报算数异常，而抛出一个异常，让调用者更好处理异常
            throw new RuntimeException("Divisor cannot be zero");
        }
        //保留两位小数,并四舍五入
        double percentage = new BigDecimal((float)molecule/denominator).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        // The #% pattern multiplies by 100 and keeps no decimals, so 0.33 prints as 33%.
        return new DecimalFormat("#%").format(percentage);
    }


    /**已打卡部分数据处理 */
    public static Integer habitCompletion(int a, int b){

        int c =0;

        if(b ==0){
            // 防止分母为0时报算数异常，而抛出一个异常，让调用者更好处理异常
            throw new RuntimeException("Divisor cannot be zero");
        }
        //保留两位小数,并四舍五入
        double percentage = new BigDecimal((float)a/b).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

        // Turns the two-decimal ratio into a whole percent: 2/3 gives 0.67, then 67.
        c = (int) Math.round((percentage)*100);
        return c;
    }

    /**徽章进度的处理百分比 */
    public static Integer medalPro(int a, int b){


        int c =0;

        if(b ==0){
            // 防止分母为0时报算数异常，而抛出一个异常，让调用者更好处理异常
            throw new RuntimeException("Divisor cannot be zero");
        }
        //保留两位小数,并四舍五入
        double percentage = new BigDecimal((float)a/b).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

        // Scales by 10000 instead of 100, so the result is the percent in hundredths. Only two
        // decimals survive the rounding, so the result is always a multiple of 100: 2/3 gives
        // 6700.
        c = (int) Math.round((percentage)*10000);
        return c;
    }

    /**昵称过长时截断，为空时显示“自己” */
    public static String nickNameDispose(String name, int size){

        String v = "";

        // A name at least size long is cut to size characters plus an ellipsis: "abcdef" with size
        // 4 gives "abcd...", and "abcd" with size 4 also gives "abcd...".
        if(!StringUtils.isEmpty(name) && name.length()>=size){
            v = name.substring(0,size)+"...";
        }else if(StringUtils.isEmpty(name)){
            v = "自己";
        }else{
            v = name;
        }
        return v;
    }

    public static boolean isNumber(String value){

        try{
            // Accepts anything BigDecimal can parse, including "-0.5" and "1e3"; null or bad input
            // is caught and gives false.
            BigDecimal result = new BigDecimal(value);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static RequestBody getRequestBody(Map<String, Object> params) {
        // Gson serializes the map to JSON, and with no charset in the media type, OkHttp encodes
        // the string as UTF-8.
        MediaType mediaType = MediaType.parse("application/json");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        return RequestBody.create(mediaType, json);
    }


    /**
     * 隐藏键盘
     */
    public static void hideInput(ComponentActivity aActivity){
        final InputMethodManager imm = (InputMethodManager) aActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and then nothing is hidden.
        final View v = aActivity.getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 验证手机号有效
     */
    public static boolean phoneLegal(String aPhone) {
        // Requires exactly eleven digits starting with 1: "12345678901" passes, "1234567890a"
        // fails the digit check. A null argument throws.
        return aPhone.startsWith("1") && aPhone.length() == 11 && isNumeric(aPhone);
    }

    private static boolean isNumeric(String str) {
        // The * also matches an empty string, which phoneLegal rules out with its length check.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static void openBrowser(Context aContext, String aUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(aUrl);
        intent.setData(content_url);
        // Checks for a handling app first so an Intent nothing can open is never started; without
        // one, the user gets a toast instead.
        if (intent.resolveActivity(aContext.getPackageManager()) != null) {
            aContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showToast(aContext, "请先安装浏览器");
        }
    }

    /**
     * 把图片保存到指定的本地文件
     */
    public static void savePhoto(Context aContext, Bitmap aBitmap) {
        // Pictures go to a fixed folder at the root of external storage; mkdirs creates parent
        // folders as needed.
        File appDir = new File(Environment.getExternalStorageDirectory(), "yixueshenlun");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A millisecond timestamp keeps names distinct between saves.
        String fileName = "pic" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes JPEG at quality 100 straight to the file.
            aBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast(aContext, "保存失败");
            // Return before the gallery update so a failed save is not scanned.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(aContext, "保存失败");
            return;
        }
        updatePhotoMedia(file, aContext);
    }

    //更新图库
    private static void updatePhotoMedia(File aFile, Context aContext) {
        // Asks the media scanner to index the new file so it shows up in the gallery.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(aFile));
        aContext.sendBroadcast(intent);
    }

}
