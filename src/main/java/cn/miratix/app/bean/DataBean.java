/*
 * Pairs a week and a day string with a select flag that starts false.
 */
package cn.miratix.app.bean;

public class DataBean {
    public String week;
    public boolean select;
    public String day;
}
