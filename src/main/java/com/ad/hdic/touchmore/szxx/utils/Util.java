package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具类
 */
public class Util {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // 两次点击的最小间隔(毫秒)
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    /**
     * 弹出提示
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 防止快速重复点击：距上一次被接受的点击不足 MIN_CLICK_DELAY_TIME 时返回 false
     */
    public static synchronized boolean isNotFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /**
     * 两数相除保留一位小数(舍去多余位数，配合调用方的 "w+")，如 12345/10000 -> "1.2"
     */
    public static String deciMal(int value, int divisor) {
        if (divisor == 0) {
            return "0";
        }
        return new BigDecimal(value).divide(new BigDecimal(divisor), 1, RoundingMode.DOWN).toPlainString();
    }

    /**
     * 秒数转为时长文字：不足一小时 "mm:ss"，否则 "HH:mm:ss"
     */
    public static String getUserTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 把 "HH:mm:ss" / "mm:ss" / "ss" 转为秒数，无法解析时返回 -1(不会与播放位置相等)
     */
    public static long transSecond(String time) {
        if (time == null || "".equals(time.trim())) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        long total = 0;
        try {
            for (String part : parts) {
                total = total * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return total;
    }

    /**
     * 手机型号与系统版本，如 "HUAWEI ALP-AL00 Android 9"
     */
    public static String getPhoneVersion(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * 当天日期 "yyyy-MM-dd"
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 当天日期 "yyyy-MM-dd"
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowDate() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 比较两个日期("yyyy-MM-dd")：a 早于 b 返回 -1，相同返回 0，晚于 b 返回 1；无法解析时返回 0
     */
    public static Integer getCompareToDate(String a, String b) {
        Date dateA = parseDate(a);
        Date dateB = parseDate(b);
        if (dateA == null || dateB == null) {
            return 0;
        }
        return Integer.valueOf(Integer.signum(dateA.compareTo(dateB)));
    }

    /**
     * b 在 a 之后(按天)返回 true
     */
    public static boolean compareDate(String a, String b) {
        Date dateA = parseDate(a);
        Date dateB = parseDate(b);
        if (dateA == null || dateB == null) {
            return false;
        }
        return dateB.after(dateA);
    }

    /**
     * 今天是否在 [start, end] 之内(含首尾两天)
     */
    public static boolean isTimeInNow(String start, String end) {
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        Date today = parseDate(getCurrentDate());
        if (startDate == null || endDate == null || today == null) {
            return false;
        }
        return !today.before(startDate) && !today.after(endDate);
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 控件位置：[0]、[1] 为控件在屏幕上的 x、y；[2]、[3] 为所在 ScrollView 内容顶端当前在屏幕上的 x、y
     * (没有 ScrollView 时为根布局的位置)，所以 [1]-[3] 是控件在滚动内容中的纵向偏移
     */
    public static int[] getLocation(View v) {
        int[] loc = new int[4];
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        loc[0] = location[0];
        loc[1] = location[1];

        View container = v.getRootView();
        int scrollX = 0;
        int scrollY = 0;
        ViewParent parent = v.getParent();
        while (parent instanceof View) {
            if (parent instanceof ScrollView) {
                container = (View) parent;
                scrollX = container.getScrollX();
                scrollY = container.getScrollY();
                break;
            }
            parent = parent.getParent();
        }
        int[] containerLocation = new int[2];
        container.getLocationOnScreen(containerLocation);
        loc[2] = containerLocation[0] - scrollX;
        loc[3] = containerLocation[1] - scrollY;
        return loc;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 跳转页面
     */
    public static void getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * 不足两位补 0，如 1 -> "01"
     */
    public static String intToString(int value) {
        if (value >= 0 && value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * 是否为 null 或 ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
