/*
 * Static helpers that save and clear five login fields in the default MMKV store, check whether a
 * download record's file is still on disk, and check and mask mainland phone numbers so user names
 * can be shown.
 */
package com.welrinor.shenlun.util;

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

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginBean info) {
        MMKV kv = MMKV.defaultMMKV();
        // When MMKV gives no default instance, nothing is saved and no error is raised.
        if (kv == null) return;
        // These five keys must match the ones clearLoginInfo removes.
        kv.encode("is_login", true);
        kv.encode("jwt", info.getJwt());
        // info.getUser() must not be null, or this throws partway through and leaves only the
        // first keys written.
        kv.encode("user_id", info.getUser().getId());
        kv.encode("mobile", info.getUser().getMobile());
        kv.encode("user_name", info.getUser().getUsername());

    }

    /**
     * 清除登录信息
     */
    public static void clearLoginInfo() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv == null) return;
        kv.remove("is_login");
        kv.remove("jwt");
        kv.remove("user_id");
        kv.remove("mobile");
        kv.remove("user_name");
    }


    public static boolean isLocalCache(String downloadUrl) {
        // The URL is passed to queryByUuid, so download records are looked up by their URL.
        return isLocalCache(AppDataBase.getInstance().getDownloadDao().queryByUuid(downloadUrl));
    }

    /**
     * Returns false for a null record, an empty path or a path that no longer exists; any existing
     * path counts, even a directory.
     */
    public static boolean isLocalCache(DownloadEntity downloadEntity) {
        if (downloadEntity == null) return false;
        boolean exists = false;
        String path = downloadEntity.getLocalPath();
        if (!TextUtils.isEmpty(path)) {
            exists = new File(path).exists();
        }
        return exists;
    }

    /**
     * 手机号码规则校验
     * <p>
     * 对应正则表达式：
     * ^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(14[57]))\d{8}$
     *
     * @return true:是 ； false:不是
     */
    public static boolean isChinaPhoneLegal(String phone)
            throws PatternSyntaxException {
        // ^ 匹配输入字符串开始的位置
        // \d 匹配一个数字，其中 \ 要转义，所以是 \\d
        // $ 匹配输入字符串结尾的位置
        String regExp =
                "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(14[57]))\\d{8}$";
        // The pattern is compiled on every call. Example: "13812345678" matches as "13", then "8",
        // then eight digits, 11 characters in all. A null phone throws NullPointerException in
        // matcher.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * Example: "13812345678" gives "138****5678". The string needs at least 4 characters, or
     * substring throws. Through formatUserName it is always an 11-character match.
     */
    public static String formatPhoneNumber(String phone) {
        //138****8888
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Null or empty gives a placeholder, names that match the phone pattern are masked, and
     * anything else is returned unchanged.
     */
    public static String formatUserName(String userName) {
        if (TextUtils.isEmpty(userName)) return "用户名缺失";
        if(isChinaPhoneLegal(userName)){
            return formatPhoneNumber(userName);
        }else {
            return userName;
        }
    }
}
