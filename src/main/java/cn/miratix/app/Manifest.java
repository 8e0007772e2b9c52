/*
 * Exposes the app's custom JPush message permission name as a constant.
 */
package cn.miratix.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.miratix.app.permission.JPUSH_MESSAGE";
  }
}
