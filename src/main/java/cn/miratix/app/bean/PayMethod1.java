package cn.miratix.app.bean;

/**
 * Pairs a payment type code with a display name; selected starts false and is set by callers.
 */
public class PayMethod1 {
    public String type;
    public String name;
    public boolean selected;


    public PayMethod1(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
