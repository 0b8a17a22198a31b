/*
 * Keeps date pattern strings and one interval formatter in a companion object, so they are used
 * without an instance. The UTC pattern quotes the Z as a literal, and getIntervalDayHms works on
 * raw timestamps without any pattern.
 */
package com.welrinor.shenlun.util

import java.util.Date

class DateUtilKt {
    companion object {
        const val A = "yyyy-MM-dd HH:mm:ss"
        const val B = "MM-dd HH:mm"
        const val C = "MM月dd日HH:mm"
        const val D = "yyyy.MM.dd"
        const val E = "MM.dd"
        const val UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * 计算两个时间的间隔（天 时:分:秒）
         */
        fun getIntervalDayHms(start: Date, end: Date): String {
            // Milliseconds become whole seconds, and if end is before start every part is clamped
            // to zero. For example, 90061 s gives "1天01:01:01", while 3725 s gives "01:02:05" with
            // no day part.
            val interval = (end.time - start.time) / 1000
            val second = (interval % 60).coerceAtLeast(0)
            //分
            val minute = (interval / 60 % 60).coerceAtLeast(0)
            //时
            val hour = (interval / 3600 % 24).coerceAtLeast(0)
            val day = (interval / (60 * 60 * 24)).coerceAtLeast(0)
            var sSecond = second.toString() + ""
            var sMinute = minute.toString() + ""
            var sHour = hour.toString() + ""
            if (second < 10) {
                sSecond = "0$second"
            }
            if (minute < 10) {
                sMinute = "0$minute"
            }
            if (hour < 10) {
                sHour = "0$hour"
            }
            var time = ""
            if (day > 0) {
                time += "$day" + "天"
            }
            time += "$sHour:$sMinute:$sSecond"
            return time
        }
    }

}
