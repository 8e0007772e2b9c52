/*
 * A final holder of static string constants that extends the framework's AfConstant, so its
 * constants and these can be reached through one class name.
 */
package cn.miratix.app.ui;

import cn.appoa.aframework.constant.AfConstant;

public final class Constant extends AfConstant {

    public static final String WX_APP_ID = "";
    public static final String WX_MCH_ID = "";
    public static final String WX_API_KEY = "";
    public static final String ALI_TARGET_ID = "";
    public static final String ALI_APPID = "";
    public static final String ALI_RSA2_PRIVATE = "";
    public static final String ALI_RSA_PRIVATE = "";
    public static final String ALI_PID = "";

}
