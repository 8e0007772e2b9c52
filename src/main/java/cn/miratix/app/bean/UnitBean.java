package cn.miratix.app.bean;

/**
 * Minimal choice item with a title, type and selection flag; it has no constructor, so all start
 * null or false.
 */
public class UnitBean {

    public String title;

    public boolean selected;

    public String type;
}
