/*
 * Static lookup tables filled once when the class loads: numbers to Chinese numerals, and
 * question-type indexes to icon resources for two question classes. They are public mutable
 * SparseArrays shared across the app, and get on a missing key returns null.
 */
package com.welrinor.shenlun.util;

import android.util.SparseArray;

import com.welrinor.shenlun.R;

public class MapConstants {
    /**
     * 中文数字映射
     */
    public static SparseArray<String> CHINESE_NUM = new SparseArray<>();
    /**
     * 问题类型对应icon
     */
    public static SparseArray<Integer> QS_TYPE_ICONS = new SparseArray<>();
    /**
     * 问题类型对应icon（I类）
     */
    public static SparseArray<Integer> I_QS_TYPE_ICONS = new SparseArray<>();


    static {
        // Only 1 to 10 are mapped, e.g. 3 gives 三, while 0 or 11 give null.
        CHINESE_NUM.put(1, "一");
        CHINESE_NUM.put(2, "二");
        CHINESE_NUM.put(3, "三");
        CHINESE_NUM.put(4, "四");
        CHINESE_NUM.put(5, "五");
        CHINESE_NUM.put(6, "六");
        CHINESE_NUM.put(7, "七");
        CHINESE_NUM.put(8, "八");
        CHINESE_NUM.put(9, "九");
        CHINESE_NUM.put(10, "十");
        // Type indexes 0 to 5 map to icons; any other index gives null.
        QS_TYPE_ICONS.put(0, R.mipmap.ic_qs_type_a);
        QS_TYPE_ICONS.put(1, R.mipmap.ic_qs_type_b);
        QS_TYPE_ICONS.put(2, R.mipmap.ic_qs_type_c);
        QS_TYPE_ICONS.put(3, R.mipmap.ic_qs_type_d);
        QS_TYPE_ICONS.put(4, R.mipmap.ic_qs_type_e);
        QS_TYPE_ICONS.put(5, R.mipmap.ic_qs_type_f);
        // The I-class table covers indexes 0 to 7, two more than the table above.
        I_QS_TYPE_ICONS.put(0, R.mipmap.ic_i_qs_type_a);
        I_QS_TYPE_ICONS.put(1, R.mipmap.ic_i_qs_type_b);
        I_QS_TYPE_ICONS.put(2, R.mipmap.ic_i_qs_type_c);
        I_QS_TYPE_ICONS.put(3, R.mipmap.ic_i_qs_type_d);
        I_QS_TYPE_ICONS.put(4, R.mipmap.ic_i_qs_type_e);
        I_QS_TYPE_ICONS.put(5, R.mipmap.ic_i_qs_type_f);
        I_QS_TYPE_ICONS.put(6, R.mipmap.ic_i_qs_type_g);
        I_QS_TYPE_ICONS.put(7, R.mipmap.ic_i_qs_type_h);

    }
}
