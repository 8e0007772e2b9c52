/*
 * Pairs a week string with a day string; unlike DataBean it has no selection flag.
 */
package cn.miratix.app.bean;

/**
 * 元素下面的日期
 */

public class DataFormatBean {
    public String week;
    public String day;
}
