/*
 * Converts server time strings into local display text and builds calendar data for a week strip
 * and a monthly check-in grid. All parsing goes through parseAny, which tries the UTC forms first
 * and then the local ones. Every formatted day is a "yyyy-MM-dd" string in the phone's zone, and
 * the today checks compare those strings. The two public unfold entry points reduce their task
 * lists to a map from day to submitted flag and share unfold. Formatters are created on each call,
 * so no format object is shared.
 */
package com.welrinor.shenlun.util;

import android.text.TextUtils;

import com.welrinor.shenlun.model.bean.ArticleClockInTask;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInUnfoldedWorkDay;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.model.bean.WeekYMDBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Date helpers. The server sends times as UTC ISO strings ("2024-03-01T08:00:00.000Z"); the app
 * shows and compares them in the phone's time zone. Task days are plain "yyyy-MM-dd" strings.
 */
public class DateUtil {

    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static final String YMD = "yyyy-MM-dd";

    /**
     * Tried in order with strict parsing, and the first that fits wins; the literal 'Z' forms need
     * the UTC zone set, while the XXX forms carry their own offset such as +08:00.
     */
    private static final String[] UTC_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
    };

    /**
     * Read in the phone's zone; the longest form comes first because a shorter pattern stops after
     * its own fields and would silently drop the time.
     */
    private static final String[] LOCAL_PATTERNS = {
            YMD_HMS,
            "yyyy-MM-dd HH:mm",
            YMD,
    };

    // 下标为 Calendar.DAY_OF_WEEK（1 为周日）
    private static final String[] WEEK_STRINGS = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * UTC 时间字符串转为本地 "yyyy-MM-dd HH:mm:ss"。
     * Null or empty gives ""; a string that is not a UTC time is returned as it is.
     */
    public static String utcToDate(String utc) {
        return utcToDate(utc, YMD_HMS);
    }

    /**
     * UTC 时间字符串转为本地时间，按 pattern 格式化。
     */
    public static String utcToDate(String utc, String pattern) {
        if (TextUtils.isEmpty(utc)) {
            return "";
        }
        Date date = utcStrToDate(utc);
        if (date == null) {
            // Unreadable input is shown unchanged rather than dropped.
            return utc;
        }
        return dateToString(pattern, date);
    }

    /**
     * Parses a UTC ISO string; null when it is empty or not in that form.
     */
    public static Date utcStrToDate(String utc) {
        if (TextUtils.isEmpty(utc)) {
            return null;
        }
        for (String pattern : UTC_PATTERNS) {
            // A fresh formatter per attempt, with the zone set so a trailing Z means UTC;
            // non-lenient, so out-of-range fields such as month 13 fail instead of rolling over.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(utc);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String dateToString(long millis, String pattern) {
        return dateToString(pattern, new Date(millis));
    }

    public static String dateToString(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        // Formats in the phone's default zone; for example, an instant at 20:00 UTC prints as
        // 04:00 on the next day in a UTC+8 zone.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * 从 date 所在的那天到今天的天数，两头都算：今天开始的返回 1，还没开始的返回 0。
     */
    public static int countDays(Date date) {
        if (date == null) {
            return 0;
        }
        // Both ends are moved to local midnight so the gap is in whole calendar days; for example,
        // a start at 3 pm two days ago gives 2 days apart, plus 1, which is 3.
        long start = startOfDay(date).getTimeInMillis();
        long today = startOfDay(new Date()).getTimeInMillis();
        if (today < start) {
            return 0;
        }
        // Rounding absorbs the hour a daylight-saving change adds or removes.
        return (int) Math.round((today - start) / (24d * 60 * 60 * 1000)) + 1;
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowTime() {
        return dateToString(YMD_HMS, new Date());
    }

    /**
     * 今天 "yyyy-MM-dd"，与任务日期同一格式
     */
    public static String getDateNow() {
        return dateToString(YMD, new Date());
    }

    /**
     * Whether the day of the given string (a "yyyy-MM-dd" day, a local time or a UTC time) is
     * today. Null or unreadable gives false.
     */
    public static boolean isToday(String date) {
        Date d = parseAny(date);
        // Compares local day strings, so a UTC time late in the evening can fall on the next local
        // day.
        return d != null && dateToString(YMD, d).equals(getDateNow());
    }

    /**
     * Whether the day is today or earlier. Null or unreadable gives false.
     */
    public static boolean isDateBeforeOrEqualToday(String date) {
        Date d = parseAny(date);
        // String order matches date order here because both sides are zero-padded yyyy-MM-dd.
        return d != null && dateToString(YMD, d).compareTo(getDateNow()) <= 0;
    }

    /**
     * Re-formats a date string with pattern, e.g. ("2024-03-01", "M-d") gives "3-1". A string
     * that cannot be read is returned as it is.
     */
    public static String getDateStringFormatDateString(String date, String pattern) {
        Date d = parseAny(date);
        if (d == null) {
            // A null input gives an empty string rather than null.
            return date == null ? "" : date;
        }
        return dateToString(pattern, d);
    }

    /**
     * 日期所在的一周，周一到周日共 7 天
     */
    public static List<WeekYMDBean> getCurrentWeekYMD(String date) {
        Date d = parseAny(date);
        // An unreadable or null date falls back to the current week.
        Calendar calendar = startOfDay(d == null ? new Date() : d);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Days back to Monday: Sunday is 6, Monday 0.
        int back = (dayOfWeek + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        List<WeekYMDBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            list.add(new WeekYMDBean(year, month, day, weekNumber(week), WEEK_STRINGS[week],
                    dateToString(YMD, calendar.getTime())));
            // Calendar carries month and year ends, so the seven days can span two months.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 全部打卡日按月展开：从第一个任务所在月到最后一个任务所在月，每月一组。
     */
    public static List<ClockInUnfoldedWorkDay> getClockInUnfoldedWorkDayList(List<ClockInTask> taskList, ClockInTask current) {
        Map<String, Boolean> submitted = new HashMap<>();
        if (taskList != null) {
            for (ClockInTask task : taskList) {
                if (task != null && !TextUtils.isEmpty(task.getDate())) {
                    // A later task with the same date overwrites the earlier one's flag.
                    submitted.put(task.getDate(), task.isWorkSubmitted());
                }
            }
        }
        // A null current task, or one without a date, leaves no day selected.
        return unfold(submitted, current == null ? null : current.getDate());
    }

    public static List<ClockInUnfoldedWorkDay> getClockInUnfoldedWorkDayList(List<ArticleClockInTask> taskList, ArticleClockInTask current) {
        Map<String, Boolean> submitted = new HashMap<>();
        if (taskList != null) {
            for (ArticleClockInTask task : taskList) {
                if (task != null && !TextUtils.isEmpty(task.getDate())) {
                    submitted.put(task.getDate(), task.isWorkSubmitted());
                }
            }
        }
        return unfold(submitted, current == null ? null : current.getDate());
    }

    /**
     * Months from the earliest to the latest task day. Each month starts with blank cells (day
     * -1) up to its first weekday, Monday first, so it fills a 7-column grid.
     */
    private static List<ClockInUnfoldedWorkDay> unfold(Map<String, Boolean> submitted, String selectedDate) {
        List<ClockInUnfoldedWorkDay> result = new ArrayList<>();
        String first = null;
        String last = null;
        // Unreadable keys are skipped; the rest are compared as strings, which gives date order
        // for zero-padded yyyy-MM-dd keys.
        for (String day : submitted.keySet()) {
            if (parseAny(day) == null) {
                continue;
            }
            if (first == null || day.compareTo(first) < 0) {
                first = day;
            }
            if (last == null || day.compareTo(last) > 0) {
                last = day;
            }
        }
        // With no readable day the result is an empty list.
        if (first == null) {
            return result;
        }
        String today = getDateNow();
        Calendar month = startOfDay(parseAny(first));
        // Both ends move to the first of their month so the loop walks whole months; for example,
        // tasks from the 20th of one month to the 5th of the month two later give three months.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = startOfDay(parseAny(last));
        end.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(end)) {
            int year = month.get(Calendar.YEAR);
            int monthNo = month.get(Calendar.MONTH) + 1;
            List<ClockInWorkDay> days = new ArrayList<>();
            // Same count back to Monday as the week strip: a month starting on a Thursday
            // (DAY_OF_WEEK 5) gets (5+5)%7 = 3 blanks for Monday to Wednesday.
            int blanks = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            for (int i = 0; i < blanks; i++) {
                // Blank cells have day -1, empty strings and every flag false.
                days.add(new ClockInWorkDay(year, monthNo, -1, "", 0, "", false, false, false, false));
            }
            Calendar day = (Calendar) month.clone();
            int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= count; i++) {
                day.set(Calendar.DAY_OF_MONTH, i);
                String ymd = dateToString(YMD, day.getTime());
                int week = day.get(Calendar.DAY_OF_WEEK);
                Boolean isSubmitted = submitted.get(ymd);
                // Being in the map marks a task day; only a stored true marks it submitted.
                days.add(new ClockInWorkDay(year, monthNo, i, ymd, weekNumber(week), WEEK_STRINGS[week],
                        isSubmitted != null, Boolean.TRUE.equals(isSubmitted), ymd.equals(selectedDate), ymd.equals(today)));
            }
            // The title is the year followed by 年 and the unpadded month followed by 月.
            result.add(new ClockInUnfoldedWorkDay(year + "年" + monthNo + "月", days));
            month.add(Calendar.MONTH, 1);
        }
        return result;
    }

    // 1 = Monday ... 7 = Sunday
    private static int weekNumber(int calendarDayOfWeek) {
        // For example, SUNDAY (1) gives 7, MONDAY (2) gives 1 and SATURDAY (7) gives 6.
        return calendarDayOfWeek == Calendar.SUNDAY ? 7 : calendarDayOfWeek - 1;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A UTC time, a local "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" time or a "yyyy-MM-dd" day;
     * null otherwise.
     */
    private static Date parseAny(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        Date d = utcStrToDate(date);
        if (d != null) {
            return d;
        }
        for (String pattern : LOCAL_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
