package cn.miratix.app.bean;

/**
 * Single text field holding a code.
 */
public class VerifyCode {
    public String code;
}
