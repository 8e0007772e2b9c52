package cn.miratix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import cn.miratix.app.bean.DataBean;

/**
 * Dates of the server ("yyyy-MM-dd HH:mm:ss", China time) and the countdown texts cut from them.
 * All formatting runs in UTC+8: the countdown callers format a duration as an instant and
 * TPlanActivity takes the 8 hours off before calling, so hours read right only in that zone.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+08:00");
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(ZONE);
        return format;
    }

    /**
     * ms as "yyyy-MM-dd HH:mm:ss".
     */
    public static String ms2DateOnlyDay(long ms) {
        return format(DATE_TIME).format(new Date(ms));
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" date as epoch ms; 0 when it does not parse.
     */
    public static long dateToHoa(String date) {
        try {
            return format(DATE_TIME).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * "mm:ss" of a "yyyy-MM-dd HH:mm:ss" text.
     */
    public static String getFormatHoutMinte4(String dateTime) {
        return reformat(dateTime, "mm:ss", "00:00");
    }

    /**
     * "HH:mm:ss" of a "yyyy-MM-dd HH:mm:ss" text.
     */
    public static String getFormatHoutMintemix4(String dateTime) {
        return reformat(dateTime, "HH:mm:ss", "00:00:00");
    }

    /**
     * The day ("yyyy-MM-dd") of a "yyyy-MM-dd HH:mm:ss" text; other text is returned as given.
     */
    public static String getFormatData4(String endtime) {
        return reformat(endtime, "yyyy-MM-dd", endtime);
    }

    private static String reformat(String dateTime, String pattern, String unparsed) {
        try {
            return format(pattern).format(format(DATE_TIME).parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return unparsed;
        }
    }

    /**
     * The seven days of the current week, Monday first: weekday, day of month, and today selected.
     */
    public static List<DataBean> getDataList() {
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) today.clone();
        // Back to this week's Monday (Calendar counts Sunday as 1).
        int fromMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, -fromMonday);
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            DataBean bean = new DataBean();
            bean.week = WEEK[i];
            bean.day = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            bean.select = i == fromMonday;
            list.add(bean);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
