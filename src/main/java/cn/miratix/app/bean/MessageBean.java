/*
 * Holds one message row; icon_bg is an int that reads 0 until set, and the rest are strings.
 */
package cn.miratix.app.bean;

public class MessageBean extends BaseModel{

    public int icon_bg;
    public String title;
    public String subtitle;
    public String date;
    public String sj;
}
