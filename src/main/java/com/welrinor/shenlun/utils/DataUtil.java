/*
 * Static helpers for the login session, local files and user names. Login fields are written to
 * and removed from the default MMKV store under fixed keys, and isLogin reads back the flag.
 * Download cache checks look a record up by uuid in the app database and count it as cached only
 * when its stored path names an existing file. Display names that pass the mobile-number pattern
 * are masked.
 */
package com.welrinor.shenlun.utils;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DataUtil {

    public static void saveLoginInfo(LoginBean data) {
        MMKV kv = MMKV.defaultMMKV();
        // With no default store, saving is skipped silently and isLogin keeps reporting the user
        // as logged out.
        if (kv == null) {
            return;
        }
        // These five keys must stay in step with the ones removed in clearLoginInfo.
        kv.encode("isLogin", true);
        kv.encode("jwt", data.getJwt());
        kv.encode("userId", data.getUser().getId());
        kv.encode("mobile", data.getUser().getMobile());
        kv.encode("userName", data.getUser().getUsername());
    }

    public static void clearLoginInfo() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv == null) {
            return;
        }
        kv.remove("isLogin");
        kv.remove("jwt");
        kv.remove("userId");
        kv.remove("mobile");
        kv.remove("userName");
    }

    public static boolean isLogin() {
        MMKV kv = MMKV.defaultMMKV();
        // Returns false when the key was never written or was removed by clearLoginInfo.
        return kv.decodeBool("isLogin", false);
    }

    public static boolean isLocalCache(String uuid) {
        AppDataBase db = AppDataBase.getInstance();
        DownloadEntity entity = db.getDownloadDao().queryByUuid(uuid);
        return isLocalCache(entity);
    }

    /**
     * A record with an empty path, or whose file is gone from disk, counts as not cached.
     */
    public static boolean isLocalCache(DownloadEntity e) {
        if (e == null) {
            return false;
        }
        String path = e.getLocalPath();
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }


    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Anchored at both ends, so a number only matches when the whole string is a prefix group
        // followed by exactly eight digits.
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147,145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Keeps the first three and the last four characters; for example "13812345678" gives
     * "138****5678". Input shorter than four characters makes substring throw.
     */
    public static String formatPhoneNumber(String userName) {
        return userName.substring(0, 3)
                + "****"
                + userName.substring(userName.length() - 4);
    }

    public static String formatUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return "用户名缺失";
        }
        // Only names that pass the phone pattern are masked; any other non-empty name is returned
        // unchanged.
        if (isChinaPhoneLegal(userName)) {
            return formatPhoneNumber(userName);
        }
        return userName;
    }
}
